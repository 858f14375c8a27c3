/*
 * Backs a spinner whose entries are drawable resource ids, and draws each entry, in the closed
 * spinner and in the drop-down, as a 100 by 100 pixel image.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

public class ChartListAdapter extends ArrayAdapter<Integer> {

    private Integer[] images;

    public ChartListAdapter(Context context, Integer[] images) {
        super(context, android.R.layout.simple_spinner_item, images);
        this.images = images;
    }

    @Override
    public View getDropDownView(int position, View convertView, ViewGroup parent) {
        return getImageForPosition(position);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        return getImageForPosition(position);
    }

    /**
     * Builds a new ImageView on every call and ignores any recycled view. The id at the given
     * position becomes the background, so images[2] shows the third drawable.
     */
    private View getImageForPosition(int position) {
        ImageView imageView = new ImageView(getContext());
        imageView.setBackgroundResource(images[position]);
        imageView.setLayoutParams(new AbsListView.LayoutParams(100,100));
        return imageView;
    }
}
