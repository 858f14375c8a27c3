/*
 * Binds ELmsData proposals into RecyclerView rows that show the employee and proposal figures,
 * with an editable approved amount and remarks. The adapter keeps the list reference it was given
 * and writes row edits and the checkList flag straight into those ELmsData objects, so the
 * activity sees them without any copy. When the count of checked rows moves from 0 to 1 or from 1
 * to 0, the adapter calls goToSelectMode on ElmsApprovalActivity. A row tap copies the proposal's
 * fields into an Intent.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.ELmsData;
import com.eldenex.UnoPackage.ElmsApprovalActivity;
import com.eldenex.UnoPackage.ElmsDetActivity;
import com.eldenex.UnoPackage.R;

import java.util.List;

/**
 * ElmsAdapter:
 * one row per pending ELMS (loan) proposal, with the approved amount and remarks the
 * approver may change. selectedImage and imgbtnshowimage toggle the selection of a row;
 * selecting the first row starts the select mode, clearing the last selection ends it.
 * Tapping a row opens the proposal's details (ElmsDetActivity).
 */
public class ElmsAdapter extends RecyclerView.Adapter<ElmsAdapter.MyViewHolder> {
    /**
     * Used both to build the details Intent and to start that activity.
     */
    Context mcontext;
    private List<ELmsData> elmsapprovalList;
    ElmsApprovalActivity elmsApprovalActivity;

    public ElmsAdapter(List<ELmsData> elmsapprovalList, Context mcontext, ElmsApprovalActivity elmsApprovalActivity) {
        this.elmsapprovalList = elmsapprovalList;
        this.mcontext = mcontext;
        this.elmsApprovalActivity = elmsApprovalActivity;
    }

    /**
     * Scans the whole list on each call and counts the rows with checkList set; the click
     * listeners call it right after flipping one flag, so the result tells whether that flip
     * crossed the 0/1 boundary.
     */
    public int getSelectionList() {
        int itemCount = 0;
        for (ELmsData eLmsData : elmsapprovalList) {
            if (eLmsData.isCheckList()) {
                itemCount++;
            }
        }
        return itemCount;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.elms_adapter_row, parent, false);
        return new MyViewHolder(v);
    }

    @Override
    public void onBindViewHolder(@NonNull final MyViewHolder holder, int position) {
        // The item is stored on the holder before any setText, so the holder's text watchers write
        // edits into the proposal this recycled row now shows.
        holder.eLmsData = elmsapprovalList.get(position);
        final ELmsData eLmsData = holder.eLmsData;
        holder.empName.setText(eLmsData.getEmpName() + " (" + eLmsData.getEmpCode() + ")");
        holder.proposalNo.setText("Proposal No : " + eLmsData.getProposalNo());
        holder.scheme.setText("Scheme : " + eLmsData.getScheme());
        holder.proposalAmt.setText("Proposal Amount : " + eLmsData.getProposalAmt());
        holder.netEligibleAmt.setText("Net Eligible Amount : " + eLmsData.getNetEligibleAmt());
        // setText fires the holder's afterTextChanged, which writes the same value back into
        // holder.eLmsData; because that was set above, the echo lands on the right item and not on
        // the row's previous proposal.
        holder.apprvdAmt.setText(eLmsData.getApprvdAmt());
        holder.remarks.setText(eLmsData.getRemarks());

        // Both buttons get their visibility on every bind because holders are reused; a checked
        // row shows imgbtnshowimage, and an unchecked row shows selectedImage.
        if (eLmsData.isCheckList()) {
            holder.selectedImage.setVisibility(View.INVISIBLE);
            holder.imgbtnshowimage.setVisibility(View.VISIBLE);
        } else {
            holder.selectedImage.setVisibility(View.VISIBLE);
            holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
        }

        // The listeners are replaced on each bind and capture this bind's eLmsData, so a recycled
        // holder never acts on an item it showed before.
        holder.selectedImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (!eLmsData.isCheckList()) {
                    eLmsData.setCheckList(true);
                    holder.selectedImage.setVisibility(View.INVISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.VISIBLE);
                    // Example: with no rows checked, tapping one row makes the count 1 and select
                    // mode turns on; tapping a second row makes it 2 and makes no call.
                    if (getSelectionList() == 1) {
                        elmsApprovalActivity.goToSelectMode(true);
                    }
                }
            }
        });

        holder.imgbtnshowimage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (eLmsData.isCheckList()) {
                    eLmsData.setCheckList(false);
                    holder.selectedImage.setVisibility(View.VISIBLE);
                    holder.imgbtnshowimage.setVisibility(View.INVISIBLE);
                    // Example: unchecking one of two checked rows leaves 1 and makes no call;
                    // unchecking the last one leaves 0 and turns select mode off.
                    if (getSelectionList() == 0) {
                        elmsApprovalActivity.goToSelectMode(false);
                    }
                }
            }
        });

        //Proposal details
        holder.elms_relative.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each field travels as its own extra under a string key, so renaming a key here
                // means the receiving screen must use the same new key.
                Intent intent = new Intent(mcontext, ElmsDetActivity.class);
                intent.putExtra("Empname", eLmsData.getEmpName());
                intent.putExtra("Empcode", eLmsData.getEmpCode());
                intent.putExtra("ProposalNo", eLmsData.getProposalNo());
                intent.putExtra("Scheme", eLmsData.getScheme());
                intent.putExtra("Eligible", eLmsData.getEligible());
                intent.putExtra("ProposalAmt", eLmsData.getProposalAmt());
                intent.putExtra("GrossEligibleAmt", eLmsData.getGrossEligibleAmt());
                intent.putExtra("PrevLoanBal", eLmsData.getPreviousLoanBalance());
                intent.putExtra("NetEligibleAmt", eLmsData.getNetEligibleAmt());
                // This carries the value now in the ELmsData object, including any amount typed
                // into the row, since the watcher writes edits there.
                intent.putExtra("ApprvdAmt", eLmsData.getApprvdAmt());
                intent.putExtra("LastApprvdBy", eLmsData.getLastApprvdBy());
                intent.putExtra("LastApprvdAmt", eLmsData.getLastApprovedAmount());
                intent.putExtra("Pkid", eLmsData.getPk_Id());
                intent.putExtra("ProposalDate", eLmsData.getProposalDate());
                intent.putExtra("BankAcNo", eLmsData.getBankAcNo());
                intent.putExtra("BankName", eLmsData.getBankName());
                intent.putExtra("Grosssalary", eLmsData.getGrosssalary());
                intent.putExtra("DateofJoining", eLmsData.getDateofJoining());
                intent.putExtra("Employmentyear", eLmsData.getEmploymentyear());
                intent.putExtra("PreviousLoanBalAsOnDate", eLmsData.getPreviousLoanBalAsOnDate());
                intent.putExtra("DateofResignation", eLmsData.getDateofResignation());
                intent.putExtra("DateofRelieving", eLmsData.getDateofRelieving());
                intent.putExtra("TenureEMI", eLmsData.getTenureEMI());
                intent.putExtra("Tenure", eLmsData.getTenure());
                intent.putExtra("EMIAmount", eLmsData.getEMIAmount());
                intent.putExtra("DPID", eLmsData.getDPID());
                intent.putExtra("CLID", eLmsData.getCLID());
                intent.putExtra("DPName", eLmsData.getDPNAME());
                // The "Remarks" extra comes from getProposalRemarks, not from the remarks the
                // approver typed into the row, which go to setRemarks.
                intent.putExtra("Remarks", eLmsData.getProposalRemarks());
                mcontext.startActivity(intent);
            }
        });
    }

    @Override
    public int getItemCount() {
        return elmsapprovalList.size();
    }

    /**
     * Holds the row views and the proposal bound last; eLmsData stays null until the first
     * onBindViewHolder.
     */
    public class MyViewHolder extends RecyclerView.ViewHolder {
        TextView empName, proposalNo, scheme, proposalAmt, netEligibleAmt;
        EditText apprvdAmt, remarks;
        LinearLayout elms_relative;
        Button selectedImage;
        ImageButton imgbtnshowimage;
        ELmsData eLmsData;

        public MyViewHolder(View view) {
            super(view);
            elms_relative = (LinearLayout) view.findViewById(R.id.elms_relative);
            selectedImage = (Button) view.findViewById(R.id.elms_selectedImage);
            imgbtnshowimage = (ImageButton) view.findViewById(R.id.elms_imgbtnshowimage);
            empName = (TextView) view.findViewById(R.id.elms_empName);
            proposalNo = (TextView) view.findViewById(R.id.elms_proposalNo);
            scheme = (TextView) view.findViewById(R.id.elms_scheme);
            proposalAmt = (TextView) view.findViewById(R.id.elms_proposalAmt);
            netEligibleAmt = (TextView) view.findViewById(R.id.elms_netEligibleAmt);
            apprvdAmt = (EditText) view.findViewById(R.id.elms_apprvdAmt);
            remarks = (EditText) view.findViewById(R.id.elms_remarks);

            //Edits go to the row's proposal, which the approval XML is built from
            apprvdAmt.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // This guards against text events that fire before the holder has been bound
                    // to any proposal.
                    if (eLmsData != null) {
                        eLmsData.setApprvdAmt(s.toString());
                    }
                }
            });
            remarks.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    if (eLmsData != null) {
                        eLmsData.setRemarks(s.toString());
                    }
                }
            });
        }
    }
}
