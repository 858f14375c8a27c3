/*
 * Shows a list of strings in an AdapterView, one row per value, each prefixed with its 1-based
 * position.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

/**
 * Rows are read straight from ValueList by position inside getView, so getItem and getItemId
 * return fixed values rather than looking anything up.
 */
public class GraphListAdapter extends BaseAdapter {
private final ArrayList<String> ValueList;
    private Context mContext;
    public GraphListAdapter(Context mcontext, ArrayList<String> valuesList1)
    {
        this.mContext=mcontext;
        this.ValueList=valuesList1;



    }


    @Override
    public int getCount() {
        return ValueList.size();
    }

    @Override
    public Object getItem(int position) {
        return null;
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        LayoutInflater li = (LayoutInflater) mContext.getSystemService(mContext.LAYOUT_INFLATER_SERVICE);

        View view;
        // Inflates a new row only when there is no recycled view to reuse; otherwise the old row
        // is relabelled.
        if (convertView == null) {

            view = new View(mContext);
            view = li.inflate(R.layout.graphlistadapter, null);


        } else {
            view = (View) convertView;
        }

        TextView text = view.findViewById(R.id.lblvalue);
        // The number is position + 1, so position 0 holding "Sales" shows "1 Sales".
        text.setText(String.valueOf(position+1) +" "+ValueList.get(position));//Set value to the view

        return view;
    }




}
