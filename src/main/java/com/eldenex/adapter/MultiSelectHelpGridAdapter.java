/*
 * A grid adapter showing the currently selected help values, each with a delete image. Rows are
 * reused through a ViewHolder kept in the view's tag. Tapping a row's delete image removes that
 * entry from the list shared with the caller and redraws the grid.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class MultiSelectHelpGridAdapter extends BaseAdapter{

    ArrayList<String> helpList = new ArrayList<>();
    Context mContext;
    LayoutInflater layoutInflater;

    public MultiSelectHelpGridAdapter(Context context, ArrayList<String> helpList) {
        this.mContext = context;
        // The caller's list is kept by reference, so deletions made here are visible to the caller
        // too.
        this.helpList = helpList;
        layoutInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public int getCount() {
        return helpList.size();
    }

    @Override
    public Object getItem(int position) {
        return helpList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        ViewHolder mViewHolder;
        // A newly inflated row stores its holder as the tag, and a recycled row reads it back.
        // This skips repeated findViewById calls.
        if (convertView == null) {
            mViewHolder = new ViewHolder();
            convertView = layoutInflater.inflate(R.layout.multiple_select_help_grid, null);
            mViewHolder.textView = (TextView) convertView.findViewById(R.id.grid_text);
            mViewHolder.deleteImage = (ImageView) convertView.findViewById(R.id.grid_image);
            convertView.setTag(mViewHolder);
        } else {
            mViewHolder = (ViewHolder) convertView.getTag();
        }
        mViewHolder.textView.setText(helpList.get(position));

        // The listener is set again on every bind, so it always captures the row's current
        // position. For example, deleting B from [A, B, C] leaves [A, C]. notifyDataSetChanged()
        // then rebinds C at position 1.
        mViewHolder.deleteImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                helpList.remove(position);
                notifyDataSetChanged();
            }
        });
        return convertView;
    }

    class ViewHolder {
        TextView textView;
        ImageView deleteImage;
    }
}
