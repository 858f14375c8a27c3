/*
 * Shows a list of log steps as a vertical timeline whose connector bars fill one row after
 * another. onBindViewHolder compares each row's position with progressFlagNo. Earlier rows are
 * drawn complete and later rows empty. The row at that index starts a background thread that fills
 * its bar, then advances the index on the UI thread and calls notifyDataSetChanged, which rebinds
 * every row and starts the next fill. progressRunning is shared between binds and that thread, so
 * only one fill runs at a time. The last row has no bar and gets an enlarged, pulsing marker
 * instead.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.UserLogData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.StudentApplFormActivity;
import com.eldenex.dialog.UserLogDetails;

import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;

public class UserLogAdapter extends RecyclerView.Adapter<UserLogAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<UserLogData> userLogDataArrayList = new ArrayList<>();
    /**
     * Fill level of the running bar, from 0 to 100. The worker thread writes it and the runnables
     * it posts read it.
     */
    int progressStatus = 0;
    /**
     * Index of the row whose bar is filling. Rows below it count as done and rows above it as
     * pending. It only grows, by one per finished fill.
     */
    int progressFlagNo = 0;
    /**
     * True while a fill thread is running, so rebinding the active row does not start a second
     * one.
     */
    boolean progressRunning = false;
    Activity activity;

    /**
     * The list is kept by reference, not copied, so changes to it show up on the next bind or
     * notify.
     */
    public UserLogAdapter(Context mContext, ArrayList<UserLogData> userLogDataArrayList) {
        this.mContext = mContext;
        if (mContext instanceof UserLogDetails) {
            activity = (UserLogDetails) mContext;
        } else if (mContext instanceof StudentApplFormActivity) {
            activity = (StudentApplFormActivity) mContext;
        }
        this.userLogDataArrayList = userLogDataArrayList;
    }

    @Override
    public UserLogAdapter.MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // infalte the item Layout
        View v = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.userlog_item_row, parent, false);
        final MyViewHolder vh = new MyViewHolder(v); // pass the view to View Holder
        return vh;
    }


    @Override
    public void onBindViewHolder(final UserLogAdapter.MyViewHolder holder, final int position) {
        // set the data in items
        final UserLogData userLogData = userLogDataArrayList.get(position);
        // Created on the UI thread during binding, so runnables posted to it run there and may
        // touch the progress bar.
        final Handler handler = new Handler();
        // Optional lines (designation, role, remarks) are hidden when they are blank after
        // trimming, so a row collapses to the fields it actually has.
        if (userLogData.getV_Designation().trim().equals("")) {
            holder.textViewDesignation.setVisibility(View.GONE);
        } else {
            holder.textViewDesignation.setVisibility(View.VISIBLE);
        }

        if (userLogData.getV_Role().trim().equals("")) {
            holder.textViewRole.setVisibility(View.GONE);
        } else {
            holder.textViewRole.setVisibility(View.VISIBLE);
        }

        if (userLogData.getV_Remarks().trim().equals("")) {
            holder.textViewRemarks.setVisibility(View.GONE);
        } else {
            holder.textViewRemarks.setVisibility(View.VISIBLE);
        }
        // The last row has no connector bar because no step follows it. For example, with 4 rows
        // only position 3 hides its bar.
        if (position >= userLogDataArrayList.size() - 1) {
            holder.progress_bar.setVisibility(View.INVISIBLE);
        } else {
            holder.progress_bar.setVisibility(View.VISIBLE);
        }
        holder.textViewTitle.setText(userLogData.getV_Action());
        holder.textViewActionBy1.setText("User ID : " + userLogData.getV_UserID());
        if (userLogData.getV_Action().equals("PENDING AT")) {
        }

        // The user ID appears once either way: here when a name exists, or in textViewActionBy
        // below in place of the missing name.
        if (userLogData.getV_UserName().equals(""))
            holder.textViewActionBy1.setVisibility(View.GONE);
        else
            holder.textViewActionBy1.setVisibility(View.VISIBLE);
        if (userLogData.getV_UserName().equals(""))
            holder.textViewActionBy.setText("User ID : " + userLogData.getV_UserID());
        else
            holder.textViewActionBy.setText("Name : " + userLogData.getV_UserName());
        holder.textViewDesignation.setText("Desig : " + userLogData.getV_Designation());
        holder.textViewRole.setText("Role : " + userLogData.getV_Role());
        holder.textViewRemarks.setText("Remark : " + userLogData.getV_Remarks());
        // Reformats a yyyy-MM-dd value as abbreviated weekday, comma, day and abbreviated month. A
        // value that does not parse is shown unchanged.
        try {
            Date date = new SimpleDateFormat("yyyy-MM-dd").parse(userLogData.getV_Date());
            DateFormat newFormat = new SimpleDateFormat("EEE,dd MMM");
            String newDate = newFormat.format(date);
            Log.d("newFormat", newDate);
            holder.textViewDate.setText(newDate);
        } catch (Exception e) {
            Log.e("Exception", e.toString());
            holder.textViewDate.setText(userLogData.getV_Date());
        }
        // Rows before the active one are finished steps and rows after it are reset to empty,
        // because a recycled holder may still show another row's bar or colour.
        if (progressFlagNo > position) {
            holder.progress_bar.setProgress(100);
            holder.roundedView.setBackgroundResource(R.drawable.circle_skyblue);
        }
        if (progressFlagNo < position) {
            holder.progress_bar.setProgress(0);
            holder.roundedView.setBackgroundResource(R.drawable.circle_gray);
        }
        // Handles the active row. It starts a fill, unless it is the last row, which gets the
        // resized, pulsing marker instead.
        if (position == progressFlagNo) {
            holder.roundedView.setBackgroundResource(R.drawable.circle_skyblue);
            if (position < userLogDataArrayList.size() - 1) {
                // If the active row is rebound while its thread runs, no second thread starts. The
                // running thread keeps updating the holder it captured.
                if (progressRunning)
                    return;
                progressRunning = true;
                Thread thread = new Thread(new Runnable() {
                    @Override
                    public void run() {
                        // Fills in 100 steps of one percent. With 20 ms sleeps (five rows or
                        // fewer) a bar takes about 2 s; with 10 ms sleeps (more rows) it takes
                        // about 1 s.
                        progressStatus = 0;
                        while (progressStatus < 100) {
                            progressStatus += 1;
                            // Progress views must change on the UI thread, so each step is posted
                            // through the handler. The posted runnable reads progressStatus when
                            // it runs, which may already be higher than when it was posted.
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    holder.progress_bar.setProgress(progressStatus);
                                }
                            });
                            try {
                                if (userLogDataArrayList.size() <= 5)
                                    Thread.sleep(20);
                                else
                                    Thread.sleep(10);
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                        ((Activity) mContext).runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                progressFlagNo++;
                                progressRunning = false;
                                notifyDataSetChanged();
                            }
                        });
                    }
                });
                thread.start();
            } else {
                holder.progress_bar.setVisibility(View.INVISIBLE);
                int pixel = 15;
                // Converts 15 dp to pixels for this display. The top margin of 3 on the next lines
                // is in raw pixels, not dp.
                int px = Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, pixel, mContext.getResources().getDisplayMetrics()));
                LinearLayout.LayoutParams parms = new LinearLayout.LayoutParams(px, px);
                parms.setMargins(0, 3, 0, 0);
                holder.roundedView.setLayoutParams(parms);
                animate(holder.roundedView);
            }
        }
    }

    @Override
    public int getItemCount() {
        return userLogDataArrayList.size();
    }

    /**
     * Scales between 1.2x and 1.3x around a point at 50% of the width and 45% of the height. Each
     * 700 ms cycle reverses and repeats forever, so the marker pulses while it is on screen.
     */
    public void animate(View viewToAnimate) {
        ScaleAnimation fadeInAnimation = new ScaleAnimation(1.2f, 1.3f, 1.2f, 1.3f, Animation.RELATIVE_TO_SELF, 0.5f, Animation.RELATIVE_TO_SELF, 0.45f);
        fadeInAnimation.setDuration(700);
        fadeInAnimation.setRepeatCount(ScaleAnimation.INFINITE);
        fadeInAnimation.setRepeatMode(Animation.REVERSE);
        fadeInAnimation.setInterpolator(new AccelerateInterpolator());
        viewToAnimate.setAnimation(fadeInAnimation);
    }

    /**
     * Caches the row's views. userlog_item_row must define every id looked up here.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView roundedView, textViewTitle, textViewDesignation, textViewRole, textViewUserId, textViewActionBy, textViewActionBy1, lblActionBy, textViewRemarks, textViewDate;
        ProgressBar progress_bar;

        public MyViewHolder(View view) {
            super(view);
            roundedView = view.findViewById(R.id.roundedView);
            textViewTitle = view.findViewById(R.id.textViewTitle);
            textViewDate = view.findViewById(R.id.textViewDate);
            lblActionBy = view.findViewById(R.id.lblActionBy);
            textViewActionBy = view.findViewById(R.id.textViewActionBy);
            textViewActionBy1 = view.findViewById(R.id.textViewActionBy1);
            textViewUserId = view.findViewById(R.id.textViewUserId);
            textViewDesignation = view.findViewById(R.id.textViewDesignation);
            textViewRole = view.findViewById(R.id.textViewRole);
            textViewRemarks = view.findViewById(R.id.textViewRemarks);
            progress_bar = view.findViewById(R.id.progress_bar);
        }
    }
}
