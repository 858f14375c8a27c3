/*
 * Supplies one view per module: each position shows the label from one list, upper-cased, and an
 * icon chosen by the numeric id at the same index of a second, parallel list. Views handed back by
 * the framework are reused rather than inflated again.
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

public class ModuleListAdapter extends BaseAdapter {

	private Context mContext;
	ArrayList<String> arrayListmodule = new ArrayList<String>();
	/**
	 * Indexed in step with arrayListmodule, so both lists must stay aligned and equally long.
	 */
	ArrayList<Integer> arrayListmoduleid = new ArrayList<Integer>();
	
	 
	
	public ModuleListAdapter(Context context, ArrayList<String> arrayListmodule ,ArrayList<Integer> arrayListmoduleid)
	{
		mContext = context;
		this.arrayListmodule = arrayListmodule;
		this.arrayListmoduleid = arrayListmoduleid;
	}
	
	
	
	
	@Override
	public int getCount() {
		// The count comes from the id list, so a shorter label list makes getView throw
		// IndexOutOfBoundsException.
		return arrayListmoduleid.size();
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
			grid = inflater.inflate(R.layout.modulegried, null);
		}
		else
		{
			grid = (View) convertView;
		}
		TextView txtViewModule =(TextView) grid.findViewById(R.id.module_lbl);
		ImageView imgTextview = (ImageView) grid.findViewById(R.id.module_image);
		txtViewModule.setText(arrayListmodule.get(position).toString().toUpperCase());
		// The Integer unboxes for the comparison, so an id of 1004 selects investment1.
		if (arrayListmoduleid.get(position) == 1001)
		{
			imgTextview.setImageResource(R.mipmap.secu1);
		}
		else if(arrayListmoduleid.get(position) == 1002)
		{
			imgTextview.setImageResource(R.mipmap.borow1);
		}
		else if(arrayListmoduleid.get(position) == 1004)
		{
			imgTextview.setImageResource(R.mipmap.investment1);
		}
		else if(arrayListmoduleid.get(position) == 1003)
		{
			imgTextview.setImageResource(R.mipmap.elms1);
		}
		else if(arrayListmoduleid.get(position) == 1005)
		{
			imgTextview.setImageResource(R.mipmap.scanning1);
		}
		else
		{
			// Unknown ids clear the image so a recycled view does not keep the previous row's
			// icon.
			imgTextview.setImageDrawable(null);
		}
		

		return grid;
	}

}
