/*
 * Shows a five-column voucher table of number, amount, sub-category, creator and category, built
 * from rows the dashboard supplies, and opens a detail screen that depends on the voucher type
 * when a row is tapped. onViewCreated finds the table and creates the detail helpers.
 * FN_GetVoucherDataFromDashboard stores the rows, and voucherNumber_addDetails_Row redraws the
 * header and rows from them. Each row's click listener switches on the voucher type to pick which
 * helper receives the voucher's company, unit, number and creator. getInstance gives outside code
 * the fragment last set in onCreateView.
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

import com.eldenex.AsynkTask.EXPInvoiceEntryDetails;
import com.eldenex.AsynkTask.PODetails;
import com.eldenex.AsynkTask.UtilityUnitExpensesDetails;
import com.eldenex.AsynkTask.VoucherViewDetails;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.VoucherNumberTableData;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class VoucherDetails_Fragment  extends Fragment {

    ScrollView voucherDetails_scrollView; TableLayout vouchernumber_tablelayout;
    TableRow[] voucher_TR_array; TableRow voucherumber_TR;
    ArrayList<VoucherNumberTableData> vouchernoTableArrayList=new ArrayList<>();
    /**
     * Holds the fragment whose view was created most recently; getInstance returns null until
     * onCreateView has run.
     */
    static VoucherDetails_Fragment instance;
    /**
     * These detail helpers are created in onViewCreated with this fragment's context and activity,
     * and the row click listeners call them.
     */
    VoucherViewDetails voucherViewDetails; EXPInvoiceEntryDetails expInvoiceEntryDetails; UtilityUnitExpensesDetails utilityUnitExpensesDetails;
    PODetails poDetails; GlobalVariable globalVariable;

    public View onCreateView(LayoutInflater inI, ViewGroup viewGroup, Bundle bundle) {
        instance = this;
        return inI.inflate(R.layout.fragment_voucher_details, viewGroup, false);
    }

    public static VoucherDetails_Fragment getInstance() {
        return instance;
    }

    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);

        // Until this runs the table reference is null, so a redraw fails inside the try blocks and
        // the error is only logged.
        vouchernumber_tablelayout = view.findViewById(R.id.newVoucher_TableLayout);
        voucherDetails_scrollView = view.findViewById(R.id.new_voucherDetails_ScrollView);

        voucherViewDetails=new VoucherViewDetails(getContext());
        expInvoiceEntryDetails=new EXPInvoiceEntryDetails(getContext(), getActivity());
        utilityUnitExpensesDetails=new UtilityUnitExpensesDetails(getContext(), getActivity());
        poDetails=new PODetails(getContext(), getActivity());

        globalVariable=new GlobalVariable();
    }

    /**
     * Keeps the caller's list reference and redraws nothing; voucherNumber_addDetails_Row must be
     * called afterwards.
     */
    public void FN_GetVoucherDataFromDashboard(ArrayList<VoucherNumberTableData> vouchernoTableJson) {
        vouchernoTableArrayList = vouchernoTableJson;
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

    public void vouchernumber_HeaderRow() {
        try{
            // Removes every row, old data rows included, so each redraw starts with exactly one
            // header row.
            vouchernumber_tablelayout.removeAllViews();

            voucherumber_TR = new TableRow(getContext());
            TableRow.LayoutParams layoutParams = new TableRow.LayoutParams(
                    TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            voucherumber_TR.setLayoutParams(layoutParams);
            voucherumber_TR.setBackgroundColor(getResources().getColor(R.color.colorPrimaryDark));

            // The five labels and four dividers must stay in the same order as the cells added per
            // row in voucherNumber_addDetails_Row, or headings will sit over the wrong columns.
            voucherumber_TR.addView(voucherNo_HeaderText("VoucherNo."));
            voucherumber_TR.addView(add_Divider());

            voucherumber_TR.addView(voucherNo_HeaderText("Amount"));
            voucherumber_TR.addView(add_Divider());

            voucherumber_TR.addView(voucherNo_HeaderText("ExpSubCategoryDescr"));
            voucherumber_TR.addView(add_Divider());

            voucherumber_TR.addView(voucherNo_HeaderText("CreditedBy"));
            voucherumber_TR.addView(add_Divider());

            voucherumber_TR.addView(voucherNo_HeaderText("ExpCategoryDescr "));
            vouchernumber_tablelayout.addView(voucherumber_TR, new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));

        }catch (Exception e){
            Log.e("Error Voucher HeaderRow",e.toString());
        }
    }

    /**
     * Header cells use bold white centred text with 15 px padding, the same padding as data cells.
     */
    public TextView voucherNo_HeaderText(String txt){
        TextView textView=new TextView(getContext());
        textView.setText(txt);
        try{
            textView.setTextColor(Color.WHITE);
            textView.setGravity(Gravity.CENTER);
            textView.setTypeface(Typeface.create("sans-serif-medium", Typeface.BOLD));
            TableRow.LayoutParams layoutParams= new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
            textView.setLayoutParams(layoutParams);
            textView.setPadding(15,15,15,15);
            textView.setGravity(Gravity.CENTER);
        }catch (Exception e){
            Log.e("Error user addHeaderTxt", e.toString());
        }
        return textView;
    }

    /**
     * Rows follow list order under the header; an empty list leaves only the header, and an
     * exception part way through keeps the rows already added.
     */
    public void voucherNumber_addDetails_Row(){
        vouchernumber_HeaderRow();
        try{
            voucher_TR_array=new TableRow[vouchernoTableArrayList.size()];

            for (int j=0; j<vouchernoTableArrayList.size(); j++)
            {
                final VoucherNumberTableData vouchernoData=vouchernoTableArrayList.get(j);
                // All fields are copied into final locals for the click listener; the company,
                // unit, employee id, type and invoice number are used only there and never shown
                // as cells.
                final String V_CompShrtDescr=vouchernoData.getCompShrtDescr();
                final String V_VoucherNo=vouchernoData.getVoucherNo();
                final String V_UnitShrtDescr=vouchernoData.getUnitShrtDescr();
                final String V_CrtdBy=vouchernoData.getCrtdBy();
                final String V_EmpID =vouchernoData.getEmpID();
                final String V_VoucherType =vouchernoData.getVoucherType();
                final String V_ExpCategDescr=vouchernoData.getExpCategDesc();
                final String V_ExpSubCategDescr=vouchernoData.getExpSubCategDesc();
                final String V_Amount=vouchernoData.getAmount();
                final String V_InoviceNo=vouchernoData.getInvoiceno();

                voucher_TR_array[j]=new TableRow(getContext());
                TableRow.LayoutParams layoutParams=new TableRow.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT);
                voucher_TR_array[j].setLayoutParams(layoutParams);

                // Cell order: voucher number, amount, sub-category, creator, category, with a
                // divider between each pair.
                voucher_TR_array[j].addView(voucherNo_addDetailText(V_VoucherNo, j, vouchernoData));
                voucher_TR_array[j].addView(add_Divider());

                voucher_TR_array[j].addView(voucherNo_addDetailText(V_Amount, j, vouchernoData));
                voucher_TR_array[j].addView(add_Divider());

                voucher_TR_array[j].addView(voucherNo_addDetailText(V_ExpSubCategDescr, j, vouchernoData));
                voucher_TR_array[j].addView(add_Divider());

                voucher_TR_array[j].addView(voucherNo_addDetailText(V_CrtdBy, j, vouchernoData));
                voucher_TR_array[j].addView(add_Divider());

                voucher_TR_array[j].addView(voucherNo_addDetailText(V_ExpCategDescr, j, vouchernoData));

                voucher_TR_array[j].setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The switch runs outside any try block, so a null voucher type makes the
                        // click throw a NullPointerException.
                        switch (V_VoucherType){
                            case "UNIT":
                                // Unit expenses pass an empty string and the literal "UNIT" after
                                // the creator.
                                utilityUnitExpensesDetails.FN_CallScreenViewDetails("EXPENSESDET", V_CompShrtDescr, V_UnitShrtDescr,V_VoucherNo,V_CrtdBy,"", "UNIT");
                                break;

                            case "EMP":
                            // All four employee types share one helper, which receives the type
                            // itself and the employee id so the variants stay apart.
                            case "EMPTR":
                            case "EMPAD":
                            case "EMPIF":
                                voucherViewDetails.FN_CallScreenViewDetails("EXPENSESDET", V_CompShrtDescr,V_UnitShrtDescr,V_VoucherNo,V_CrtdBy,"", V_VoucherType,V_EmpID);
                                break;

                            case "PO":
                                // Purchase orders pass only the screen code, company, unit,
                                // voucher number and creator.
                                poDetails.FN_CallScreenViewDetails("EXPENSESDET", V_CompShrtDescr, V_UnitShrtDescr, V_VoucherNo, V_CrtdBy);
                                break;

                            case "VEND":
                                // Vendor vouchers also pass the invoice number; the other
                                // arguments are fixed literals such as "SV", "0" and "0.00", or
                                // empty strings.
                                expInvoiceEntryDetails.FN_CallInvoiceScreenViewDetails("EXPENSESDET", "SV", V_CompShrtDescr, V_UnitShrtDescr, "", V_InoviceNo, V_VoucherNo, "0", "", "", "",
                                        "", V_CrtdBy, "0.00", "");
                                break;
                            // Any other type, an unrecognised one included, makes the tap do
                            // nothing.
                            default:
                                break;
                        }
                    }
                });

                // Each row is added with match-parent width so it spans the whole table.
                vouchernumber_tablelayout.addView(voucher_TR_array[j], new TableLayout.LayoutParams(TableRow.LayoutParams.MATCH_PARENT, TableRow.LayoutParams.WRAP_CONTENT));
            }

        }catch (Exception e){
            Log.e("Error userdetails loop", e.toString());
        }
    }
    /**
     * Data cells use black 12 sp text with 15 px padding on each side.
     */
    public TextView voucherNo_addDetailText(String txt, int position, VoucherNumberTableData vouchernoData){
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
