/*
 * Shows a two-column list of column names beside their values, one row per name, with alternating
 * row backgrounds.
 */
package com.eldenex.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class ApprovalDetailAdapter extends ArrayAdapter<String> {

	private final Context context;
    
	ArrayList<String> arrayListColName;
	ArrayList<String> arrayListColValue;
	
	int V_Counter=0;
	public ApprovalDetailAdapter(Context context,
			ArrayList<String> arrayListColName,ArrayList<String> arrayListColValue) {
		// The superclass gets only the names list, so getCount follows the names; the values list
		// is read by the same index.
		super(context, R.layout.expensesbooking_adapter_textview,
				arrayListColName);
		this.context = context;
		
		this.arrayListColName = arrayListColName;
		this.arrayListColValue = arrayListColValue;
	}

	@SuppressLint("ViewHolder")
	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		// A new row is inflated on every call and convertView is not reused, so nothing carries
		// over between rows.
		View rowView = inflater.inflate(R.layout.expensesbooking_adapter_textview,
				parent,false);
		
		LinearLayout mainLL=(LinearLayout) rowView.findViewById(R.id.linearlayout);
		
		TextView txtcolnewtxt = (TextView) rowView.findViewById(R.id.txtcolname);
		TextView txtcolownertxt = (TextView) rowView.findViewById(R.id.txtcolvalue);
		
		// Alternate row colours
		if (position % 2 == 0) {
			mainLL.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lisview_border));
			mainLL.setBackgroundColor(context.getResources().getColor(
					R.color.white));
		} else {
			mainLL.setBackgroundDrawable(context.getResources().getDrawable(R.drawable.lisview_border));
			mainLL.setBackgroundColor(context.getResources().getColor(
					R.color.helptablerow2));
			
			
			
		}
		// Names and values pair by position; if the values list is shorter than the names list,
		// the extra rows throw IndexOutOfBoundsException.
		txtcolnewtxt.setText(arrayListColName.get(position));
		txtcolownertxt.setText(arrayListColValue.get(position));
		
		
		
		
		return rowView;
	}
}
