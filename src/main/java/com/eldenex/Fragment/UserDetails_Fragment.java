/*
 * Shows a two-column table of credited-by names and amounts handed over by the hosting dashboard
 * activity, and lets a tap on a row ask that activity for the next drill-down level. The dashboard
 * first calls FN_GetUserDataFromDashboard to store the rows, user id, date range and report flags,
 * then userdetails_addDetails_Row to rebuild the table. Both steps rely on onViewCreated having
 * already found the table layout. Outside code reaches the fragment through the static instance
 * set in onCreateView. A row click clears the table and sends
 * Dashboard_360_View.Fn_ExecutionDashBoardTask an XML filter built from the stored fields plus the
 * tapped name.
 */
package com.eldenex.Fragment;

import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldenex.Class.UserDetailsTableData;
import com.eldenex.UnoPackage.R;
import com.eldenex.dashboard.Dashboard_360_View;

import java.util.ArrayList;

public class UserDetails_Fragment extends Fragment {

    ScrollView userdetails_scrollView; TableLayout userdetails_tablelayout;
    TableRow[] userdetails_TR_array; TableRow userdetails_TR;
    ArrayList<UserDetailsTableData> userdetailsTableArrayList=new ArrayList<>();
    /**
     * Holds the fragment whose view was created most recently; getInstance returns null until
     * onCreateView has run once.
     */
    static UserDetails_Fragment instance;
    /**
     * These defaults go into the Consolidate and RepoPeriod tags until FN_GetUserDataFromDashboard
     * overwrites them.
     */
    String onoffValue="N", filterValue="M";
    String fromDate, toDate;
    String P_UserId="";

    public View onCreateView(LayoutInflater inI, ViewGroup viewGroup, Bundle bundle) {
        // Set before inflating so getInstance already works while the view is being created.
        instance = this;
        return inI.inflate(R.layout.fragment_user_details, viewGroup, false);
    }

    public static UserDetails_Fragment getInstance() {
        return instance;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Until this runs the table reference is null, so a redraw fails inside the try blocks and
        // the error is only logged.
        userdetails_tablelayout = view.findViewById(R.id.userDetails_tablelayout);
        userdetails_scrollView = view.findViewById(R.id.userDetails_scrollView);

    }

    /**
     * Keeps the caller's list reference and redraws nothing, so userdetails_addDetails_Row must be
     * called afterwards to show the data.
     */
    public void FN_GetUserDataFromDashboard(ArrayList<UserDetailsTableData> useDetailstableJson, String userid, String fromDate, String toDate, String onoff, String filter) {
        userdetailsTableArrayList = useDetailstableJson;
        P_UserId=userid;
        this.fromDate=fromDate;
        this.toDate=toDate;
        onoffValue=onoff;
        filterValue=filter;
    }

    /**
     * Builds a 3 px wide black strip of full row height to separate neighbouring cells.
     */
    public View add_Divider(){
        View view=new View(getContext());
        TableRow.LayoutParams layoutParams=new TableRow.LayoutParams(3, TableRow.LayoutParams.MATCH_PARENT);
        view.setLayoutParams(layoutParams);
        view.setBackgroundColor(Color.BLACK);
        return view;
    }

    public void userDetails_HeaderRow() {
        try{
            // Removes every row, old data rows included, so each redraw starts with exactly one
            // header row.
            userdetails_tablelayout.removeAllViews();

            userdetails_TR = new TableRow(getContext());
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            userdetails_TR.setLayoutParams(layoutParams);
            userdetails_TR.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            userdetails_TR.addView(userDetails_HeaderText("CreditedBy"));
            userdetails_TR.addView(add_Divider());

            userdetails_TR.addView(userDetails_HeaderText("Amount"));
            userdetails_tablelayout.addView(userdetails_TR, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        }catch (Exception e){
            Log.e("Error usrDtls HeaderRow",e.toString());
        }
    }

    public TextView userDetails_HeaderText(String txt){
        TextView textView=new TextView(getContext());
        textView.setText(txt);
        try{
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            TableRow.LayoutParams layoutParams= new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            // The 100 px side padding, against 15 px in data cells, sets the minimum column width,
            // because a table column is as wide as its widest cell.
            textView.setPadding(100,15,100,15);
            textView.setGravity(Gravity.CENTER);
        }catch (Exception e){
            Log.e("Error user addHeaderTxt", e.toString());
        }
        return textView;
    }

    /**
     * Set to the tapped row's name just before the drill-down request is built.
     */
    String V_creditedby;
    /**
     * These filters are sent as they stand in every drill-down request.
     */
    String costCenterSelectedValue="ALL",subcatSelectedValue="ALL",regionselectedValue="ALL",jmdselectedValue="ALL",zoneSelectedValue="ALL";

    /**
     * Rows follow list order under the header; an empty list leaves only the header, and an
     * exception part way through keeps the rows already added.
     */
    public void userdetails_addDetails_Row(){
        userDetails_HeaderRow();
        try{
            userdetails_TR_array=new TableRow[userdetailsTableArrayList.size()];

            for (int j=0; j<userdetailsTableArrayList.size(); j++)
            {
                final UserDetailsTableData userdetailsData=userdetailsTableArrayList.get(j);

                 // Copied into final locals so each click listener keeps its own row's value
                 // instead of reading the loop's state later.
                 final String V_Creditedby=userdetailsData.getCreditedby();
                final String V_amount=userdetailsData.getAmount();

                userdetails_TR_array[j]=new TableRow(getContext());
                TableRow.LayoutParams layoutParams=new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                userdetails_TR_array[j].setLayoutParams(layoutParams);


                userdetails_TR_array[j].addView(userDetails_addDetailText(V_Creditedby, j, userdetailsData));
                userdetails_TR_array[j].addView(add_Divider());
                userdetails_TR_array[j].addView(userDetails_addDetailText(V_amount, j, userdetailsData));

                userdetails_TR_array[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                        // Clears the current table so its rows are not left showing while the next
                        // level loads.
                        userdetails_tablelayout.removeAllViews();
                        V_creditedby = V_Creditedby;
                        // The host activity must be a Dashboard_360_View; this cast is outside any
                        // try block, so another host would make the click throw.
                        Dashboard_360_View dashboard_360_View = (Dashboard_360_View) getActivity();

                        // With onoffValue "N" and filterValue "M" the string ends with
                        // <Consolidate>N</Consolidate>, the tapped name in USDCrtdby, an empty
                        // VRDVoucherno and <RepoPeriod>M</RepoPeriod>.
                        dashboard_360_View.Fn_ExecutionDashBoardTask("MBD13", P_UserId, "D23", "<DataSet><Table><RepoAction>ALL</RepoAction><Userid>" + P_UserId + "</Userid><FYYear>ALL</FYYear>" +
                                "<JMDGRPUNIT>" + jmdselectedValue + "</JMDGRPUNIT><ZONEGRPUNIT>" + zoneSelectedValue + "</ZONEGRPUNIT><statename>" + regionselectedValue + "</statename>" +
                                "<CostCenter>" + costCenterSelectedValue + "</CostCenter><SubCategory>" + subcatSelectedValue + "</SubCategory>" +
                                "<DashSequ>JMGD,ZNGD,RGD,SCD,CCD,USD,VRD</DashSequ><fromDate>" + fromDate + "</fromDate><toDate>" + toDate + "</toDate><Consolidate>" + onoffValue + "</Consolidate><USDCrtdby>" + V_creditedby + "</USDCrtdby>" +
                                "<VRDVoucherno></VRDVoucherno><RepoPeriod>" + filterValue + "</RepoPeriod></Table></DataSet>", "", "");

                        Log.e("User Data is", regionselectedValue + " " + subcatSelectedValue+costCenterSelectedValue+" "+V_creditedby);
                    }
                });
                userdetails_tablelayout.addView(userdetails_TR_array[j], new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            }

        }catch (Exception e){
            Log.e("Error userdetails loop", e.toString());
        }

    }
    /**
     * Data cells use black 12 sp text with 15 px padding on each side.
     */
    public TextView userDetails_addDetailText(String txt, int position, UserDetailsTableData userDetailsData){
        TextView textView=new TextView(getContext());
        textView.setText(txt);
        textView.setTextColor(Color.BLACK);
        textView.setTextSize(12);
        textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        TableRow.LayoutParams layoutParams= new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
        textView.setLayoutParams(layoutParams);
        textView.setPadding(15,15,15,15);
        return textView;
    }
}
