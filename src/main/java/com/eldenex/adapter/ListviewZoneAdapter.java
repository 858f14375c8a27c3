/*
 * Fills a dashboard chart legend list with one row per ZoneData, showing its zone group unit,
 * amount and percent. The percent label is coloured with that item's slice colour. The constructor
 * walks the PieChart_colors palette in a cycle to give each item one colour, and getView fetches
 * that colour by position. The data list must keep its size after construction. The text sizes are
 * forced in code for every row.
 */
package com.eldenex.adapter;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.eldenex.Class.ZoneData;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class ListviewZoneAdapter extends ArrayAdapter {
    ArrayList<ZoneData> zoneDataArrayList;
    ArrayList<Integer> integerArrayListColour = new ArrayList<>();
    int counter=0;
    public ListviewZoneAdapter(Context context, int layoutResourceId, ArrayList<ZoneData> zoneDataList) {
        super(context,layoutResourceId, zoneDataList);
        this.zoneDataArrayList = zoneDataList;


        TypedArray typedArray= getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        int count=typedArray.length();

        for(int i=0; i< zoneDataList.size() ; i++)
        {
            // The colour index wraps to 0 at the palette length. With 3 colours, items 0 to 5 get
            // colours 0, 1, 2, 0, 1, 2.
            if(counter>=count)
            {
                counter=0;
            }     // end of if condition
            // An index with no colour value falls back to 0, which is transparent.
            integerArrayListColour.add(typedArray.getColor(counter,0));
            counter++;
        }  // end of For loop
    }

    public View getView(int position, View view, ViewGroup parent){
        // The context must be an Activity for this cast. A fresh view is inflated each time, and
        // the supplied view is ignored.
        LayoutInflater mInflater = ((Activity)getContext()).getLayoutInflater();
        View mView = mInflater.inflate(R.layout.dashboard_chart_listview_layout, null);
        TextView txtLabelColor = mView.findViewById(R.id.labelColor);
        TextView txtLabelName  = mView.findViewById(R.id.labelName);
        TextView txtLabelAmount  = mView.findViewById(R.id.lableAmount);

        ZoneData zoneData = zoneDataArrayList.get(position);

        String costcenter = zoneData.getZONEGRPUNIT();
        String Amount = zoneData.getAmount();
        String Percent = zoneData.getPercnt();

        txtLabelName.setText(costcenter);
        txtLabelAmount.setText(Amount);
        txtLabelColor.setText(Percent);

        // The colour is read by the same position as the data, so each label matches its item's
        // colour.
        txtLabelColor.setBackgroundColor(integerArrayListColour.get(position));

        // These sizes override the shared layout's sizes and are in scaled pixels.
        txtLabelName.setTextSize(12f);
        txtLabelAmount.setTextSize(12f);
        txtLabelColor.setTextSize(10f);


        return mView;

    } // Enf of getView() method
}
