/*
 * Builds an earnings table from a list of fnfEmpDetData1 records that getInstance stores in a
 * static field. Once the layout is inflated and the TableLayout found, Earnings_addDetails_Row
 * adds rows in a fixed order: a header, one row per record, a single blank spacer and a bordered
 * total. The header, data and total rows alternate four text cells with four black dividers so
 * their columns match. The Eligible, Paid and Balance strings are parsed as doubles and summed on
 * the way through, and those sums fill the total row.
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
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldenex.Class.fnfEmpDetData1;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class Earnings_Fragment extends Fragment {

    View view;
    TableLayout earnings_tablelayout;
    TableRow earnings_tablerow, erarnings_TR_array[];
    /**
     * Shared by every instance because it is static, so a fragment recreated through the empty
     * constructor shows whichever list getInstance received last.
     */
    private static ArrayList<fnfEmpDetData1> FNFEmpDetData1ArrayList = new ArrayList<>();

    /**
     * Keeps a reference to the caller's list rather than a copy, then creates the fragment.
     */
    public static Earnings_Fragment getInstance(ArrayList<fnfEmpDetData1> arraylist) {
        FNFEmpDetData1ArrayList = arraylist;
        return new Earnings_Fragment();
    }

    public Earnings_Fragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        view = inflater.inflate(R.layout.fragment_earnings, container, false);
        // Earnings_addDetails_Row adds straight to this table, so the lookup must come before that
        // call.
        earnings_tablelayout = view.findViewById(R.id.earnings_tablelayout);
        Earnings_addDetails_Row();
        return view;
    }

    public void Earnings_addDetails_Row() {
        // Runs before the data loop so the header becomes the first child; its own try/catch keeps
        // a header failure from stopping the data rows.
        Earnings_HeaderRow();
        try {
            erarnings_TR_array = new TableRow[FNFEmpDetData1ArrayList.size()];
            // Sums for Eligible, Paid and Balance respectively; all start at zero, so an empty
            // list produces a total row of "0.0" values.
            double dtot_rec_amt = 0, dtot_perq_amt = 0, dtot_tax_amt = 0;
            for (int i = 0; i < FNFEmpDetData1ArrayList.size(); i++) {
                fnfEmpDetData1 apply = FNFEmpDetData1ArrayList.get(i);

                String aComponent = apply.getComponent();
                String aEligible = (apply.getCTCForMonth());
                String aPaid = (apply.getPaidSalaryAsPerReg());
                String aBalancetobepaid = (apply.getBalacePayable());

                // A null or non-numeric string throws here; the catch at the end logs it, and rows
                // already added stay while the spacer and total rows are never added. Example:
                // Paid values "50" and "25.25" sum to 75.25.
                dtot_rec_amt += Double.parseDouble(aEligible);
                dtot_perq_amt += Double.parseDouble(aPaid);
                dtot_tax_amt += Double.parseDouble(aBalancetobepaid);

                erarnings_TR_array[i] = new TableRow(getContext());
                erarnings_TR_array[i].setLayoutParams(new TableRow.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));

                // Component first, then the three amounts, each cell followed by a divider,
                // matching the header's column order.
                erarnings_TR_array[i].addView(earnings_addDetailText2(aComponent));
                erarnings_TR_array[i].addView(add_Divider());
                erarnings_TR_array[i].addView(earnings_addDetailText(aEligible));
                erarnings_TR_array[i].addView(add_Divider());
                erarnings_TR_array[i].addView(earnings_addDetailText(aPaid));
                erarnings_TR_array[i].addView(add_Divider());
                erarnings_TR_array[i].addView(earnings_addDetailText(aBalancetobepaid));
                erarnings_TR_array[i].addView(add_Divider());

                earnings_tablelayout.addView(erarnings_TR_array[i], new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            }

            // The loop body runs once, giving one spacer row that holds a single empty cell.
            for (int j = 0; j < 1; j++) {
                TableRow earnings_tablerow_blank = new TableRow(getContext());
                earnings_tablerow_blank.setLayoutParams(new TableRow.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
                earnings_tablerow_blank.addView(earnings_addDetailText(""));
                earnings_tablelayout.addView(earnings_tablerow_blank, new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            }

            TableRow earnings_tablerow_total = new TableRow(getContext());
            earnings_tablerow_total.setLayoutParams(new TableRow.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            earnings_tablerow_total.setBackgroundResource(R.drawable.border);

            earnings_tablerow_total.addView(earnings_addDetailText2("Total"));
            earnings_tablerow_total.addView(add_Divider());
            // Totals are printed via String.valueOf on a double, so 1200 appears as "1200.0".
            earnings_tablerow_total.addView(earnings_addDetailText(String.valueOf(dtot_rec_amt)));
            earnings_tablerow_total.addView(add_Divider());
            earnings_tablerow_total.addView(earnings_addDetailText(String.valueOf(dtot_perq_amt)));
            earnings_tablerow_total.addView(add_Divider());
            earnings_tablerow_total.addView(earnings_addDetailText(String.valueOf(dtot_tax_amt)));
            earnings_tablerow_total.addView(add_Divider());
            earnings_tablelayout.addView(earnings_tablerow_total, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            Log.e("Earnings_addDetails_Row", e.toString());
        }
    }

    /**
     * Right-aligned 12sp cell used for amounts and the spacer, with 10 pixels of padding on all
     * sides.
     */
    public TextView earnings_addDetailText(String aLabel) {
        TextView HeaderTextId = new TextView(getContext());
        HeaderTextId.setText(aLabel);
        HeaderTextId.setTextColor(Color.BLACK);
        HeaderTextId.setGravity(Gravity.END);
        HeaderTextId.setTextSize(12f);
        HeaderTextId.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        HeaderTextId.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        HeaderTextId.setPadding(10, 10, 10, 10);
        return (HeaderTextId);
    }

    /**
     * First-column cell: "Total" in any letter case is centred, and every other label is aligned
     * to the start. A null label throws on equalsIgnoreCase and is reported by the calling
     * method's catch.
     */
    public TextView earnings_addDetailText2(String aLabel) {
        TextView HeaderTextId = new TextView(getContext());
        HeaderTextId.setText(aLabel);
        HeaderTextId.setTextColor(Color.BLACK);
        if (aLabel.equalsIgnoreCase("Total")) {
            HeaderTextId.setGravity(Gravity.CENTER);
        } else {
            HeaderTextId.setGravity(Gravity.START);
        }
        HeaderTextId.setTextSize(12f);
        HeaderTextId.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));
        HeaderTextId.setLayoutParams(new TableRow.LayoutParams(
                TableRow.LayoutParams.MATCH_PARENT,
                TableRow.LayoutParams.WRAP_CONTENT));
        HeaderTextId.setPadding(10, 10, 10, 10);
        return (HeaderTextId);
    }

    /**
     * Adds the coloured title row with four labels and four dividers, giving the column layout the
     * data rows follow; only Earnings_addDetails_Row calls it.
     */
    public void Earnings_HeaderRow() {
        Log.i("Earnings_HeaderRow", "Start");
        try {
            earnings_tablerow = new TableRow(getContext());
            earnings_tablerow.setLayoutParams(new TableRow.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

            earnings_tablerow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            earnings_tablerow.addView(Earnings_HeaderText("Component"));
            earnings_tablerow.addView(add_Divider());
            earnings_tablerow.addView(Earnings_HeaderText("Eligible"));
            earnings_tablerow.addView(add_Divider());
            earnings_tablerow.addView(Earnings_HeaderText("Paid"));
            earnings_tablerow.addView(add_Divider());
            earnings_tablerow.addView(Earnings_HeaderText("Balance to be Paid"));
            earnings_tablerow.addView(add_Divider());

            earnings_tablelayout.addView(earnings_tablerow, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            Log.e("Error HeaderRow", e.toString());
        }
    }

    /**
     * Header cell with white bold centred text and padding of 5 pixels, except 10 on the right.
     */
    public TextView Earnings_HeaderText(String aLabel) {
        TextView HeaderTextId = new TextView(getContext());
        HeaderTextId.setText(aLabel);
        try {
            HeaderTextId.setTextColor(Color.WHITE);
            HeaderTextId.setGravity(Gravity.CENTER);
            HeaderTextId.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            HeaderTextId.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            HeaderTextId.setPadding(5, 5, 10, 5);
            HeaderTextId.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            Log.e("Error HeaderTxt", e.toString());
        }
        return (HeaderTextId);
    }

    /**
     * Returns a new 3-pixel-wide black view as tall as its row; a new one is needed per call
     * because a view can have only one parent.
     */
    public View add_Divider() {
        View divider = new View(getActivity());
        divider.setLayoutParams(new TableRow.LayoutParams
                (3, TableRow.LayoutParams.MATCH_PARENT));
        divider.setBackgroundColor(Color.BLACK);
        return divider;
    }
}
