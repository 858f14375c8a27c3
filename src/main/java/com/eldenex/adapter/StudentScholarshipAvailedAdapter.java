/*
 * Binds each StudentScholershipAvailedData in the list to a recycler_student_scholership_availed
 * row, writing its year, standard and amount as text, and hands row taps back to the host activity
 * by position.
 */
package com.eldenex.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.eldenex.Class.StudentScholershipAvailedData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.StudentApplFormActivity;

import java.util.ArrayList;

/*
 * Displays the scholarship details already availed for a student application.
 * Used from StudentApplFormActivity.
 */
public class StudentScholarshipAvailedAdapter extends RecyclerView.Adapter<StudentScholarshipAvailedAdapter.MyViewHolder> {

    Context mContext;
    /**
     * The empty initial list is replaced by the constructor argument, so getItemCount and
     * onBindViewHolder read the caller's list directly.
     */
    ArrayList<StudentScholershipAvailedData> studentScholershipAvailedDataArrayList = new ArrayList<>();

    public StudentScholarshipAvailedAdapter(Context mContext, ArrayList<StudentScholershipAvailedData> studentScholershipAvailedDataArrayList) {
        this.mContext = mContext;
        this.studentScholershipAvailedDataArrayList = studentScholershipAvailedDataArrayList;
    }

    @NonNull
    @Override
    public MyViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.recycler_student_scholership_availed, parent, false);
        return new MyViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull StudentScholarshipAvailedAdapter.MyViewHolder holder, int position) {

        StudentScholershipAvailedData data = studentScholershipAvailedDataArrayList.get(position);

        // Values are shown exactly as returned, with no formatting or currency prefix.
        holder.lblYear.setText(data.getV_Year());
        holder.lblStandard.setText(data.getV_Standard());
        holder.lblAmount.setText(data.getV_Amount());

    }

    @Override
    public int getItemCount() {
        return studentScholershipAvailedDataArrayList.size();
    }

    public class MyViewHolder extends RecyclerView.ViewHolder {

        public TextView lblYear, lblStandard, lblAmount;

        public MyViewHolder(@NonNull View itemView) {
            super(itemView);

            lblYear = itemView.findViewById(R.id.lblYear);
            lblStandard = itemView.findViewById(R.id.lblStandard);
            lblAmount = itemView.findViewById(R.id.lblAmount);

            // The tap casts the stored context to StudentApplFormActivity, so the adapter must be
            // built with that activity as its context or the cast throws ClassCastException; the
            // index passed is the holder's position from getPosition.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ((StudentApplFormActivity) mContext).callExpensesDet(getPosition());
                }
            });
        }
    }
}
