/*
 * A grid adapter that turns a string array into one button per entry, using the singlemenu layout.
 * getItem returns null and getItemId returns 0, so callers get only views from this adapter, not
 * items.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;

import com.eldenex.UnoPackage.R;

public class MenuListAdapter extends BaseAdapter {

	private Context mContext;
	private final String[] MenuList;
	
	/**
	 * The array reference is kept as given, and getCount follows its length.
	 */
	public MenuListAdapter(Context context, String[] Menu)
	{
		mContext = context;
		MenuList = Menu;
	}
	
	
	
	
	@Override
	public int getCount() {
		return MenuList.length;
	}

	@Override
	public Object getItem(int arg0) {
		return null;
	}

	@Override
	public long getItemId(int arg0) {
		return 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		
		View grid;
		LayoutInflater inflater = (LayoutInflater) mContext
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		
		if (convertView == null)
		{
			grid = new View(mContext);
			grid = inflater.inflate(R.layout.singlemenu, null);
			
			Button btnMenuId =(Button) grid.findViewById(R.id.btn_menuid);
			btnMenuId.setText(MenuList[position]);
		}
		else
		{
			grid = (View) convertView;
		}
		

		return grid;
	}

}
