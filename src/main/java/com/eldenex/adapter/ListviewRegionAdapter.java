/*
 * Fills a dashboard chart legend list with one row per RegionTableData, showing the region name,
 * its amount in crore and its percentage. Unlike the other legend adapters, it stores no colour
 * list. getView picks the colour straight from the PieChart_colors array each time, by position
 * modulo the palette length, so items can be added to the list at any time.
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

import com.eldenex.Class.RegionTableData;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class ListviewRegionAdapter extends ArrayAdapter {
    ArrayList<RegionTableData> regionDataListView;

    public ListviewRegionAdapter(Context context, int layoutResourceId, ArrayList<RegionTableData> regionDataList) {
        super(context,layoutResourceId, regionDataList);
        this.regionDataListView = regionDataList;



    }

    public View getView(int position, View view, ViewGroup parent){
        // The context must be an Activity for this cast. A fresh row is inflated on every call,
        // and the passed-in view is not reused.
        LayoutInflater mInflater = ((Activity)getContext()).getLayoutInflater();
        View mView = mInflater.inflate(R.layout.dashboard_chart_listview_layout, null);
        TypedArray typedArray= getContext().getResources().obtainTypedArray(R.array.PieChart_colors);

        TextView txtLabelColor = mView.findViewById(R.id.labelColor);
        TextView txtLabelName  = mView.findViewById(R.id.labelName);
        TextView txtLabelAmount  = mView.findViewById(R.id.lableAmount);

        RegionTableData regionTableData = regionDataListView.get(position);

        String region = regionTableData.getRegion();
        String Amount = regionTableData.getAmount_in_Cr();
        String Percent = regionTableData.getPercentage();

        txtLabelName.setText(region);
        txtLabelAmount.setText(Amount);
        txtLabelColor.setText(Percent);

        // The modulo wraps the colour index around the palette. With 8 colours, position 10 gets
        // colour 2. The palette must be non-empty, or the division by zero throws
        // ArithmeticException.
        txtLabelColor.setBackgroundColor(typedArray.getColor(position % typedArray.length(),0));



        return mView;

    } // Enf of getView() method
}
