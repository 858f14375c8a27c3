/*
 * Builds a deductions table from a list of fnfEmpDetData2 records that getInstance stores in a
 * static field. onCreateView inflates the layout, finds the TableLayout and calls
 * Deductions_addDetails_Row. That method adds a header row, then one row per record, then one
 * blank spacer row and a bordered total row. Each text cell comes from one of the small factory
 * methods and, except in the spacer, is followed by a thin black divider, so the header, data and
 * total rows share the same eight-child column pattern. The three numeric columns are parsed as
 * doubles and summed as rows are added.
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

import com.eldenex.Class.fnfEmpDetData2;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class Deductions_Fragment extends Fragment {

    View view;
    TableLayout deductions_tablelayout;
    TableRow deductions_tablerow, deductions_TR_array[];
    /**
     * Static, so every instance of this fragment shares it: the list passed last to getInstance is
     * what any instance renders, including one the system recreates through the empty constructor.
     */
    private static ArrayList<fnfEmpDetData2> FNFEmpDetData2ArrayList = new ArrayList<>();

    /**
     * Stores the caller's list reference before creating the fragment, so changes the caller makes
     * to that list appear the next time the view is built.
     */
    public static Deductions_Fragment getInstance(ArrayList<fnfEmpDetData2> arraylist) {
        FNFEmpDetData2ArrayList = arraylist;
        return new Deductions_Fragment();
    }

    public Deductions_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_deductions, container, false);
        // The table has to be found before Deductions_addDetails_Row runs, because every row
        // method adds straight to this field.
        deductions_tablelayout = view.findViewById(R.id.deductions_tablelayout);
        Deductions_addDetails_Row();
        return view;
    }

    public void Deductions_addDetails_Row() {
        // Called first so the header is the top row; it has its own try/catch, so a failure there
        // still lets the data rows be attempted.
        Deductions_HeaderRow();
        try {
            deductions_TR_array = new TableRow[FNFEmpDetData2ArrayList.size()];
            // Running sums for the Eligible, Paid and Balance columns, in that order, shown later
            // in the total row.
            double dtot_rec_amt = 0, dtot_perq_amt = 0, dtot_tax_amt = 0;
            for (int i = 0; i < FNFEmpDetData2ArrayList.size(); i++) {
                fnfEmpDetData2 apply = FNFEmpDetData2ArrayList.get(i);

                String dComponent = apply.getDComponent();
                String dEligible = (apply.getDCTCForMonth());
                String dPaid = (apply.getDPaidSalaryAsPerReg());
                String dBalancetobepaid = (apply.getDBalacePayable());

                // Each value must be a numeric string. A null or non-numeric value throws, the
                // catch below logs it, and the table keeps only the rows added so far, with no
                // spacer or total row. Example: Eligible values "100.5" and "200" give a sum of
                // 300.5.
                dtot_rec_amt += Double.parseDouble(dEligible);
                dtot_perq_amt += Double.parseDouble(dPaid);
                dtot_tax_amt += Double.parseDouble(dBalancetobepaid);

                deductions_TR_array[i] = new TableRow(getContext());
                deductions_TR_array[i].setLayoutParams(new TableRow.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));

                // Cell order matches the header (component, Eligible, Paid, Balance), each
                // followed by a divider, so the columns line up.
                deductions_TR_array[i].addView(Deductions_addDetailText2(dComponent));
                deductions_TR_array[i].addView(add_Divider());
                deductions_TR_array[i].addView(Deductions_addDetailText(dEligible));
                deductions_TR_array[i].addView(add_Divider());
                deductions_TR_array[i].addView(Deductions_addDetailText(dPaid));
                deductions_TR_array[i].addView(add_Divider());
                deductions_TR_array[i].addView(Deductions_addDetailText(dBalancetobepaid));
                deductions_TR_array[i].addView(add_Divider());

                deductions_tablelayout.addView(deductions_TR_array[i], new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            }
            // Runs exactly once, adding a spacer row with a single empty right-aligned cell
            // between the data and the total.
            for (int j = 0; j < 1; j++) {
                TableRow deductions_tablerow_blank = new TableRow(getContext());
                deductions_tablerow_blank.setLayoutParams(new TableRow.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
                deductions_tablerow_blank.addView(Deductions_addDetailText(""));
                deductions_tablelayout.addView(deductions_tablerow_blank, new TableLayout.LayoutParams(
                        TableLayout.LayoutParams.MATCH_PARENT,
                        TableLayout.LayoutParams.WRAP_CONTENT));
            }

            TableRow deductions_tablerow_total = new TableRow(getContext());
            deductions_tablerow_total.setLayoutParams(new TableRow.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));
            deductions_tablerow_total.setBackgroundResource(R.drawable.border);

            deductions_tablerow_total.addView(Deductions_addDetailText2("Total"));
            deductions_tablerow_total.addView(add_Divider());
            // String.valueOf prints the double, so a sum of 300 shows as "300.0" and 300.5 as
            // "300.5"; with an empty list all three totals show "0.0".
            deductions_tablerow_total.addView(Deductions_addDetailText(String.valueOf(dtot_rec_amt)));
            deductions_tablerow_total.addView(add_Divider());
            deductions_tablerow_total.addView(Deductions_addDetailText(String.valueOf(dtot_perq_amt)));
            deductions_tablerow_total.addView(add_Divider());
            deductions_tablerow_total.addView(Deductions_addDetailText(String.valueOf(dtot_tax_amt)));
            deductions_tablerow_total.addView(add_Divider());
            deductions_tablelayout.addView(deductions_tablerow_total, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            Log.e("Deductions_addDetails", e.toString());
        }
    }

    /**
     * Builds a right-aligned 12sp cell for numeric values and for the spacer, with 10 pixels of
     * padding on every side.
     */
    public TextView Deductions_addDetailText(String aLabel) {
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
     * Builds the first-column cell: a label equal to "Total" in any letter case is centred, and
     * any other text starts at the leading edge. A null label throws on equalsIgnoreCase, which
     * the caller's catch reports.
     */
    public TextView Deductions_addDetailText2(String aLabel) {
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
     * Adds the coloured title row with the same four columns and dividers as the data rows; only
     * Deductions_addDetails_Row calls it.
     */
    public void Deductions_HeaderRow() {
        Log.i("Earnings_HeaderRow", "Start");
        try {
            deductions_tablerow = new TableRow(getContext());
            deductions_tablerow.setLayoutParams(new TableRow.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

            deductions_tablerow.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            deductions_tablerow.addView(Deductions_HeaderText("Component"));
            deductions_tablerow.addView(add_Divider());
            deductions_tablerow.addView(Deductions_HeaderText("Eligible"));
            deductions_tablerow.addView(add_Divider());
            deductions_tablerow.addView(Deductions_HeaderText("Paid"));
            deductions_tablerow.addView(add_Divider());
            deductions_tablerow.addView(Deductions_HeaderText("Balance to be Paid"));
            deductions_tablerow.addView(add_Divider());

            deductions_tablelayout.addView(deductions_tablerow, new TableLayout.LayoutParams(
                    TableLayout.LayoutParams.MATCH_PARENT,
                    TableLayout.LayoutParams.WRAP_CONTENT));

        } catch (Exception e) {
            Log.e("Error HeaderRow", e.toString());
        }
    }

    /**
     * Header cells get white bold text; the last setGravity call is the one that applies, so they
     * end up centred. Padding is 5 pixels except 10 on the right.
     */
    public TextView Deductions_HeaderText(String aLabel) {
        TextView HeaderTextId = new TextView(getContext());
        HeaderTextId.setText(aLabel);
        try {
            HeaderTextId.setTextColor(Color.WHITE);
            HeaderTextId.setGravity(Gravity.END);
            HeaderTextId.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            HeaderTextId.setLayoutParams(new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT,
                    TableRow.LayoutParams.WRAP_CONTENT));
            HeaderTextId.setPadding(5, 5, 10, 5);
            HeaderTextId.setGravity(Gravity.CENTER);
        } catch (Exception e) {
            Log.e("Error Deduct_HeaderText", e.toString());
        }
        return (HeaderTextId);
    }

    /**
     * Returns a 3-pixel-wide black strip that stretches to the row height. A fresh view is made
     * for each call because a view can belong to only one parent.
     */
    public View add_Divider() {
        View divider = new View(getActivity());
        divider.setLayoutParams(new TableRow.LayoutParams
                (3, TableRow.LayoutParams.MATCH_PARENT));
        divider.setBackgroundColor(Color.BLACK);
        return divider;
    }
}
