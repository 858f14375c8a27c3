/*
 * A RecyclerView adapter listing NotificationData entries. Each row shows the title, the message
 * and the text "Valid Till: " followed by the valid-to date. Tapping either the title or the date
 * shows or hides the message text.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.NotificationData;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class NotificationsAdapter extends RecyclerView.Adapter<NotificationsAdapter.MyViewHolder> {
    Context mContext;
    ArrayList<NotificationData> notificationsDataArrayList =new ArrayList<>();
    boolean isVisible = false;

    public NotificationsAdapter(Context mContext, ArrayList<NotificationData> notificationsDataArrayList) {
        this.mContext = mContext;
        this.notificationsDataArrayList = notificationsDataArrayList;
    }

    @Override
    public MyViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.recycler_notifications, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final MyViewHolder holder, final int position) {
        holder.titleTV.setText(notificationsDataArrayList.get(position).getTitle());
        holder.messageTV.setText(notificationsDataArrayList.get(position).getMessage());
        // The date is shown exactly as NotificationData returns it, after a fixed label.
        holder.dateTextView.setText("Valid Till: "+notificationsDataArrayList.get(position).getValidToDate());
        // The shown or hidden state lives only in the message view's visibility. Nothing here
        // stores it per item or resets it during bind.
        holder.titleTV.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.messageTV.getVisibility() == View.VISIBLE)
                    holder.messageTV.setVisibility(View.GONE);
                else
                    holder.messageTV.setVisibility(View.VISIBLE);
            }
        });
        // This does the same toggle as the title listener, so a tap on the date also shows or
        // hides the message.
        holder.dateTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(holder.messageTV.getVisibility() == View.VISIBLE)
                    holder.messageTV.setVisibility(View.GONE);
                else
                    holder.messageTV.setVisibility(View.VISIBLE);
            }
        });
    }

    @Override
    public int getItemCount() {
        return notificationsDataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView dateTextView,titleTV,messageTV;

        public MyViewHolder(View view) {
            super(view);
            titleTV = (TextView)view.findViewById(R.id.titleTextView);
            messageTV = (TextView)view.findViewById(R.id.messageTextView);
            dateTextView = (TextView)view.findViewById(R.id.dateTextView);
        }
    }
}
