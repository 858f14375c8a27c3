/*
 * A grid adapter for the main menu, built from MenuGridData entries. Each tile shows the entry's
 * name and its icon tinted white. A "MY APPROVALS" tile also shows a red badge with the pending
 * approval count from the GlobalVariable application object. A tap matches the upper-cased menu
 * name to one of three screens, fills the shared intent field with that screen's extras, and
 * starts it. The company string from GlobalVariable is split on ';' in the constructor, and its
 * first entry is sent as the Company extra for approvals.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.ShapeDrawable;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.MenuGridData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.TravelRequisitionDetActivity;
import com.eldenex.UnoPackage.VoucherStatus;
import com.eldenex.UnoPackage.commonapprovalActivity;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class MenuIdListAdapter extends BaseAdapter {
	Context context;
	ArrayList<MenuGridData> menuIdDataArrayList = new ArrayList<>();
	/**
	 * This inflater is static, so every new adapter instance replaces the one all instances share.
	 */
	private static LayoutInflater inflater = null;
	GeneralScreenMode generalScreenMode;
	GlobalVariable globalVariable;
	String[] arr_company;
	Intent intent ;
	/**
	 * The application context must be a GlobalVariable, or the cast in this constructor throws.
	 */
	public MenuIdListAdapter(Context context, ArrayList<MenuGridData> menuIdDataArrayList) {
		this.context = context;
		this.menuIdDataArrayList = menuIdDataArrayList;
		inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		generalScreenMode = new GeneralScreenMode(context);
		globalVariable = (GlobalVariable) context.getApplicationContext();
		arr_company = globalVariable.Get_Company().split(";");
	}
	@Override
	public int getCount() {
		return menuIdDataArrayList.size();
	}
	@Override
	public Object getItem(int position) {
		return menuIdDataArrayList.get(position);
	}
	@Override
	public long getItemId(int position) {
		return position;
	}
	public class Holder{
		TextView txtMenuName;
		ImageView imgMenuImage;
		Button btnnotification;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call, and convertView is ignored. The Holder is never
		// stored as a tag; it only groups the lookups for this one row.
		Holder holder = new Holder();
		final View rowView;
		rowView = inflater.inflate(R.layout.menugridrow_adapter, null);
		holder.txtMenuName = (TextView) rowView.findViewById(R.id.textView1);
		holder.btnnotification = (Button) rowView.findViewById(R.id.btnnotification);
		holder.imgMenuImage = (ImageView) rowView.findViewById(R.id.imageView1);
		holder.txtMenuName.setText(menuIdDataArrayList.get(position).getMenuName().toString());
		holder.imgMenuImage.setImageDrawable(generalScreenMode.settingIconsColor(menuIdDataArrayList.get(position).getMenuImage(),R.color.white));
		// The badge background is recoloured for every row. Its visibility is only ever switched
		// to VISIBLE, so it otherwise keeps the visibility set in the layout.
		FN_drawable_for_notification(holder.btnnotification.getBackground());
		// The name is upper-cased before matching, so "My Approvals" also matches. An approval
		// count of 0 leaves the badge as the layout defines it.
		switch (menuIdDataArrayList.get(position).getMenuName().toUpperCase()) {
			case ("MY EXPENSES"):
				break;
			case ("MY APPROVALS"):
				if(globalVariable.getApprovalCount() > 0) {
					holder.btnnotification.setVisibility(View.VISIBLE);
					holder.btnnotification.setText(String.valueOf(globalVariable.getApprovalCount()));
				}
				break;
		}
		rowView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View arg0) {
				try {
					// If no case matches, the field still holds the intent built on an earlier
					// matched click. Any exception from building or starting the intent is caught
					// and logged.
					switch (menuIdDataArrayList.get(position).getMenuName().toUpperCase()) {

						case ("MY EXPENSES"):
							Log.e("EXPENSES","");
							intent= new Intent(context, TravelRequisitionDetActivity.class);
							intent.putExtra("ScreenName","Travel Requisition");
							intent.putExtra("Mode","");
							break;

						case ("MY APPROVALS"):
							Log.e("APPROVALS","");
							intent= new Intent(context, commonapprovalActivity.class);
							// All four filters are "ALL", so the approvals screen opens unfiltered
							// for the first company in the list.
							intent.putExtra("Company",arr_company[0].toString());
							intent.putExtra("MenuId","ALL");
							intent.putExtra("MenuSlNo","ALL");
							intent.putExtra("MenuName","ALL");
							intent.putExtra("VocuherType","ALL");
							intent.putExtra("FilterBy","");
							break;

						case ("VOUCHER STATUS"):
							Log.e("DASHBOARD2","");
							intent= new Intent(context, VoucherStatus.class);
							intent.putExtra("Action","Expences");
							break;
					}
					context.startActivity(intent);
				}
				catch(Exception e)
				{
					Log.e("Error",e.toString());
				}
			}
		});
		return rowView;
	}

	/**
	 * Unlike the deviation helpers, the GradientDrawable case pairs a red fill with a white 3px
	 * stroke, which outlines the badge.
	 */
	public void FN_drawable_for_notification(Drawable background) {
		if (background instanceof ShapeDrawable) {
			((ShapeDrawable) background).getPaint().setColor(context.getApplicationContext().getResources().getColor(android.R.color.holo_orange_dark));
		} else if (background instanceof GradientDrawable) {
			int V_BackGroundColotCode = context.getApplicationContext().getResources().getColor(R.color.red);
			int V_ColotCode = context.getApplicationContext().getResources().getColor(R.color.white);
			((GradientDrawable) background).setColor(V_BackGroundColotCode);
			((GradientDrawable) background).setStroke(3, V_ColotCode);
		} else if (background instanceof ColorDrawable) {
			((ColorDrawable) background).setColor(context.getApplicationContext().getResources().getColor(android.R.color.holo_red_dark));
		}
	}
}
