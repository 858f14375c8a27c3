/*
 * Fills a dashboard chart legend list with one row per JmdData, showing its group unit name,
 * amount and percent. The percent label is coloured to match the chart slice for that item. The
 * constructor builds the colours once by cycling the PieChart_colors array, and getView looks them
 * up by position, so the item list must not grow after construction. The text sizes are set in
 * code and override whatever sizes the shared layout gives.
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

import com.eldenex.Class.JmdData;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class ListviewJmdAdapter extends ArrayAdapter {
    ArrayList<JmdData> JmdDataListView;
    ArrayList<Integer> integerArrayListColour = new ArrayList<>();
    int counter=0;
    public ListviewJmdAdapter(Context context, int layoutResourceId, ArrayList<JmdData> jmdDataList) {
        super(context,layoutResourceId, jmdDataList);
        this.JmdDataListView = jmdDataList;


        TypedArray typedArray= getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        int count=typedArray.length();

        for(int i=0; i< jmdDataList.size() ; i++)
        {
            // The palette index restarts at 0 once it reaches the palette length. With 4 colours,
            // item 4 reuses colour 0 and item 5 reuses colour 1.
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
        // The cast requires an Activity context. Every call inflates a new row view and does not
        // reuse the view passed in.
        LayoutInflater mInflater = ((Activity)getContext()).getLayoutInflater();
        View mView = mInflater.inflate(R.layout.dashboard_chart_listview_layout, null);
        TextView txtLabelColor = mView.findViewById(R.id.labelColor);
        TextView txtLabelName  = mView.findViewById(R.id.labelName);
        TextView txtLabelAmount  = mView.findViewById(R.id.lableAmount);

        JmdData jmdData = JmdDataListView.get(position);

        String costcenter = jmdData.getJMDGRPUNIT();
        String Amount = jmdData.getAmount();
        String Percent = jmdData.getPercnt();


        txtLabelName.setText(costcenter);
        txtLabelAmount.setText(Amount);
        txtLabelColor.setText(Percent);

        // Looking up by position keeps this label's colour equal to the colour assigned to the
        // same item.
        txtLabelColor.setBackgroundColor(integerArrayListColour.get(position));


        // The sizes are in scaled pixels, so the legend text follows the user's font scale.
        txtLabelName.setTextSize(12f);
        txtLabelAmount.setTextSize(12f);
        txtLabelColor.setTextSize(10f);



        return mView;

    } // Enf of getView() method
}
