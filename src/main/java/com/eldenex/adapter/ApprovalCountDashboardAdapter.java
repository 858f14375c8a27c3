/*
 * Feeds an expandable list where each group is an approval header showing a name and a count, and
 * each child row shows approved, rejected and pending counts. Children are found by using the
 * group header's name as the key into the child map, so the header list and the map must agree.
 * Tapping one of a child row's three count areas calls FN_CallApprovalDetailTask with the group's
 * menu serial number and a status code, which opens ApprovalCountFilterDialog from a context that
 * must be a MainNavigationDrawerActivity.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.ApprovalCountDashboardChildData;
import com.eldenex.Class.ApprovalCountDashboardHeaderData;
import com.eldenex.UnoPackage.MainNavigationDrawerActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.dialog.ApprovalCountFilterDialog;

import java.util.ArrayList;
import java.util.HashMap;

public class ApprovalCountDashboardAdapter extends BaseExpandableListAdapter {
 
	 private Context _context;
	 /**
	  * Group headers in display order; every group position in the list methods indexes this list.
	  */
	 private ArrayList<ApprovalCountDashboardHeaderData> _listDataHeader; 
	 /**
	  * Child rows keyed by header name: two headers with one name share a child list, and a name
	  * missing from the map makes getChild and getChildrenCount throw NullPointerException.
	  */
	 private HashMap<String, ArrayList<ApprovalCountDashboardChildData>> _listDataChild;


	 public ApprovalCountDashboardAdapter(Context context, ArrayList<ApprovalCountDashboardHeaderData> listDataHeader, HashMap<String,ArrayList<ApprovalCountDashboardChildData>> listChildData) {
	  this._context = context;
	  this._listDataHeader = listDataHeader;
	  this._listDataChild = listChildData;
	 }

	 @Override
	 public Object getChild(int groupPosition, int childPosititon) {
		 
		 // Group position picks the header, its name picks the child list, and childPosititon
		 // indexes that list; group 1 named "Leave" returns entry childPosititon of the "Leave"
		 // list.
		 return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName()).get(childPosititon);
	 }

	 @Override
	 public long getChildId(int groupPosition, int childPosition) {
	  return childPosition;
	 }

	 @Override
	 public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, 
		View convertView, ViewGroup parent) {

	
		ApprovalCountDashboardChildData childData = (ApprovalCountDashboardChildData) getChild(groupPosition, childPosition);

		
		 
		// A recycled row is reused when supplied, so every label and listener below is set again
		// on each call.
		if(convertView == null) {
			 LayoutInflater infalInflater = (LayoutInflater) this._context
					 .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			 convertView = infalInflater.inflate(R.layout.expand_list_row, null);
		}
		 
		LinearLayout layoutApprove = (LinearLayout) convertView.findViewById(R.id.linear_Approve);
		LinearLayout layoutReject = (LinearLayout) convertView.findViewById(R.id.linear_Reject);
		LinearLayout layoutPending = (LinearLayout) convertView.findViewById(R.id.linear_Pending);
		
	
		TextView lblApproveCnt = (TextView) convertView.findViewById(R.id.lbl_approvCount);
		TextView lblRejectCnt = (TextView) convertView.findViewById(R.id.lbl_rejectCount);
		TextView lblPendingCnt = (TextView) convertView.findViewById(R.id.lbl_pendingCount);
		
		lblApproveCnt.setText(childData.getApprovCount());
		lblRejectCnt.setText(childData.getRejectCount());
		lblPendingCnt.setText(childData.getPendingCount());

		// Each area sends its own status code and label: A with Approval Data, R with Reject Data,
		// P with Pending Data. Listeners are replaced on every bind, so a recycled row acts for
		// the group it was last bound to.
		layoutApprove.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
				
				// The menu serial number is read from the header when the tap happens, not when
				// the row was bound.
				String MenuSlNo = _listDataHeader.get(groupPosition).getMenuSlNo();
				
				FN_CallApprovalDetailTask(MenuSlNo,"A","Approval Data");
			}
		});
		
		layoutReject.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
					
				String MenuSlNo = _listDataHeader.get(groupPosition).getMenuSlNo();
				
				FN_CallApprovalDetailTask(MenuSlNo,"R","Reject Data");
			}
		});
		
		layoutPending.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View view) {
						
				String MenuSlNo = _listDataHeader.get(groupPosition).getMenuSlNo();
				
				FN_CallApprovalDetailTask(MenuSlNo,"P","Pending Data");
			}
		});

	  return convertView;
	 }

	 @Override
	 public int getChildrenCount(int groupPosition) {
	 
		 // Same name-keyed lookup as getChild, so the count is the size of the list stored under
		 // the header's name.
		 return this._listDataChild.get(this._listDataHeader.get(groupPosition).getName())
			 .size();
	
	 }

	 @Override
	 public Object getGroup(int groupPosition) {
	  return this._listDataHeader.get(groupPosition);
	 }

	 @Override
	 public int getGroupCount() {
	  return this._listDataHeader.size();
	 }

	 @Override
	 public long getGroupId(int groupPosition) {
	  return groupPosition;
	 }

	 @SuppressWarnings("static-access")
	 @Override
	 public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
	  
			ApprovalCountDashboardHeaderData headerData = (ApprovalCountDashboardHeaderData) getGroup(groupPosition);
			if (convertView == null) {
				LayoutInflater infalInflater = (LayoutInflater) this._context
						.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
				convertView = infalInflater.inflate(R.layout.approval_count_expand_list_header,null);
			}
		
			final TextView lblListHeader = (TextView) convertView.findViewById(R.id.lblListHeader);
			final TextView lblListHeaderCount = (TextView) convertView.findViewById(R.id.lblListHeaderCount);
			
			final ImageView imageViewUpDown = (ImageView) convertView.findViewById(R.id.image_view_up_down);
			
  
			lblListHeader.setTypeface(null, android.graphics.Typeface.BOLD);
			lblListHeaderCount.setTypeface(null, android.graphics.Typeface.BOLD);
			
	
			lblListHeader.setText(headerData.getName());
			lblListHeaderCount.setText(headerData.getCount());

	
			// The arrow follows the expanded state on every call, since a recycled header view may
			// still show the other icon.
			if(isExpanded){
				imageViewUpDown.setBackgroundResource(R.drawable.ic_action_decreasee);
			}else{
				imageViewUpDown.setBackgroundResource(R.drawable.ic_action_increasee);
			}

	  return convertView;
	 }

	 @Override
	 public boolean hasStableIds() {
	  return false;
	 }

	 @Override
	 public boolean isChildSelectable(int groupPosition, int childPosition) {
	  return true;
	 }

	 
	
	 public void FN_CallApprovalDetailTask(String fnMenuSlNo,String fnApproveStatus,String fnViewData){
		
		// The constructor's context must be a MainNavigationDrawerActivity, or this cast throws
		// ClassCastException.
		MainNavigationDrawerActivity obj_activity = (MainNavigationDrawerActivity) _context;

		
		Intent intentApprDetail = new Intent(obj_activity,ApprovalCountFilterDialog.class);
		
		intentApprDetail.putExtra("MenuSlNo", fnMenuSlNo);
		intentApprDetail.putExtra("ApprovalStatus", fnApproveStatus);
		intentApprDetail.putExtra("ViewData", fnViewData);
		
		_context.startActivity(intentApprDetail);

		
	 }
	 
	 

}
