/*
 * Fills a dashboard chart legend list with one row per CostcenterTableData, showing the cost
 * centre name, its amount and its percent. The percent label's background is coloured to match a
 * chart slice. The constructor builds one colour per item by cycling through the PieChart_colors
 * array resource, and getView reads that colour by position. Because the colour list is sized only
 * once, the data list must not grow after construction.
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

import com.eldenex.Class.CostcenterTableData;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class ListviewCostAdapter extends ArrayAdapter {
    ArrayList<CostcenterTableData> costcenterDataListView;
    ArrayList<Integer> integerArrayListColour = new ArrayList<>();
    int counter=0;
    public ListviewCostAdapter(Context context, int layoutResourceId, ArrayList<CostcenterTableData> costcenterDataList) {
        super(context,layoutResourceId, costcenterDataList);
        this.costcenterDataListView = costcenterDataList;


        TypedArray typedArray= getContext().getResources().obtainTypedArray(R.array.PieChart_colors);
        int count=typedArray.length();

        for(int i=0; i< costcenterDataList.size() ; i++)
        {
            // This wraps the palette index. With a 5-colour palette, items 0 to 4 get colours 0 to
            // 4 and item 5 starts again at colour 0.
            if(counter>=count)
            {
                counter=0;
            }     // end of if condition
            // An index with no colour value falls back to 0, which is fully transparent.
            integerArrayListColour.add(typedArray.getColor(counter,0));
            counter++;
        }  // end of For loop
    }

    public View getView(int position, View view, ViewGroup parent){
        // The context must be an Activity because it is cast to get the inflater. A new row view
        // is inflated on every call, and the view passed in is ignored.
        LayoutInflater mInflater = ((Activity)getContext()).getLayoutInflater();
        View mView = mInflater.inflate(R.layout.dashboard_chart_listview_layout, null);
        TextView txtLabelColor = mView.findViewById(R.id.labelColor);
        TextView txtLabelName  = mView.findViewById(R.id.labelName);
        TextView txtLabelAmount  = mView.findViewById(R.id.lableAmount);

          CostcenterTableData costcenterTableData = costcenterDataListView.get(position);

        String costcenter = costcenterTableData.getCostcenter();
        String Amount = costcenterTableData.getAmount();
        String Percent = costcenterTableData.getPercent();
        txtLabelName.setText(costcenter);
        txtLabelAmount.setText(Amount);
        txtLabelColor.setText(Percent);

        // The colour index matches the list position, so this legend row lines up with the same
        // slice colour.
        txtLabelColor.setBackgroundColor(integerArrayListColour.get(position));



        return mView;

    } // Enf of getView() method
}
