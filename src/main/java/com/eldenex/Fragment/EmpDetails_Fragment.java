/*
 * Shows one employee's details record in a form of labels and edit fields. A list of
 * FNFEmpDetData0 records is handed in through the constructor and kept in a static field.
 * onCreateView inflates the layout, onViewCreated binds every label and edit field, and FN_GetData
 * then copies the first record into the edit fields. An empty list instead asks the host
 * FNFEmpDet_Activity to show a message. Any exception raised while binding or filling is logged,
 * not rethrown.
 */
package com.eldenex.Fragment;

import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldenex.Class.FNFEmpDetData0;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.FNFEmpDet_Activity;
import com.eldenex.UnoPackage.R;

import java.util.ArrayList;

public class EmpDetails_Fragment extends Fragment {
    Internet_Connection internet_connection;
    /**
     * Static, so one list is shared by every instance and outlives any single fragment. It starts
     * empty rather than null, so FN_GetData reports "No Details Found..." when no list has been
     * passed in.
     */
    static ArrayList<FNFEmpDetData0> FNFEmpDetData0ArrayList = new ArrayList<>();


    /**
     * These labels are looked up in onViewCreated but never written by this class, so they keep
     * whatever text the layout gives them.
     */
    TextView lbl_empCode,lbl_empname,lbl_designation,lbl_department,lbl_locndregion,lbl_serviceYears,
            lbl_gdofJoin,lbl_dateofJoin,lbl_dateofResg, lbl_dateofRelev,lbl_lastworkdate,lbl_relievRemarks,
            lbl_totalNPRecov,lbl_totalLPRecov,lbl_state,lbl_plAdjusDays, lbl_lastBasicDA,
            lbl_confirmDate, lbl_freltastartDate, lbl_fnfRemarks;

    EditText et_empCode,et_empname,et_designation,et_department,et_locndregion,et_serviceYears,
            et_gdofJoin,et_dateofJoin,et_dateofResg, et_dateofRelev, et_lastworkdate,et_relievRemarks,
            et_totalNPRecov,et_totalLPRecov,et_state,et_plAdjusDays, et_lastBasicDA,
            et_confirmDate, et_freltastartDate, et_fnfRemarks;


    /**
     * Replaces the shared static list itself, without copying it, for all instances. Passing null
     * makes FN_GetData throw NullPointerException, which onViewCreated catches and logs.
     */
    public EmpDetails_Fragment(ArrayList<FNFEmpDetData0> arraylist) {
        FNFEmpDetData0ArrayList=arraylist;
    }
    /**
     * The system uses this constructor when it recreates the fragment. It leaves the static list
     * untouched, so a recreated fragment shows whichever list was last set in the process.
     */
    public EmpDetails_Fragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_emp_details, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        try {
            lbl_empCode = view.findViewById(R.id.lbl_empCode);
            lbl_empname = view.findViewById(R.id.lbl_empname);
            lbl_designation = view.findViewById(R.id.lbl_designation);
            lbl_department = view.findViewById(R.id.lbl_department);
            lbl_locndregion = view.findViewById(R.id.lbl_locndregion);
            lbl_serviceYears = view.findViewById(R.id.lbl_serviceYears);
            lbl_gdofJoin = view.findViewById(R.id.lbl_gdofJoin);
            lbl_dateofJoin = view.findViewById(R.id.lbl_dateofJoin);
            lbl_dateofResg = view.findViewById(R.id.lbl_dateofResg);
            lbl_dateofRelev = view.findViewById(R.id.lbl_dateofRelev);
            lbl_lastworkdate = view.findViewById(R.id.lbl_lastworkdate);
            lbl_relievRemarks = view.findViewById(R.id.lbl_relievRemarks);
            lbl_totalNPRecov = view.findViewById(R.id.lbl_totalNPRecov);
            lbl_totalLPRecov = view.findViewById(R.id.lbl_totalLPRecov);
            lbl_plAdjusDays = view.findViewById(R.id.lbl_plAdjusDays);
            lbl_lastBasicDA = view.findViewById(R.id.lbl_lastBasicDA);
            lbl_confirmDate = view.findViewById(R.id.lbl_confirmDate);
            lbl_freltastartDate = view.findViewById(R.id.lbl_freltastartDate);
            lbl_fnfRemarks = view.findViewById(R.id.lbl_fnfRemarks);
            lbl_state = view.findViewById(R.id.lbl_state);



            et_empCode = view.findViewById(R.id.et_empcode);
            et_empname = view.findViewById(R.id.et_empname);
            et_designation = view.findViewById(R.id.et_designation);
            et_department = view.findViewById(R.id.et_department);
            et_locndregion = view.findViewById(R.id.et_locndregion);
            et_serviceYears = view.findViewById(R.id.et_serviceYears);
            et_gdofJoin = view.findViewById(R.id.et_gdofJoin);
            et_dateofJoin  = view.findViewById(R.id.et_dateofJoin);
            et_dateofResg = view.findViewById(R.id.et_dateofResg);
            et_dateofRelev = view.findViewById(R.id.et_dateofRelev);
            et_lastworkdate = view.findViewById(R.id.et_lastworkdate);
            et_relievRemarks = view.findViewById(R.id.et_relievRemarks);
            et_totalNPRecov = view.findViewById(R.id.et_totalNPRecov);
            et_totalLPRecov = view.findViewById(R.id.et_totalLPRecov);
            et_plAdjusDays = view.findViewById(R.id.et_plAdjusDays);
            et_lastBasicDA = view.findViewById(R.id.et_lastBasicDA);
            et_confirmDate = view.findViewById(R.id.et_confirmDate);
            et_freltastartDate = view.findViewById(R.id.et_freltastartDate);
            et_fnfRemarks = view.findViewById(R.id.et_fnfRemarks);
            et_state = view.findViewById(R.id.et_state);
            // Called last because it writes into the edit fields bound above. If an id is absent
            // from the layout, its field stays null and setText throws; the catch below only logs
            // that.
            FN_GetData();
        } catch (Exception e) {
            Log.e("onViewCreated", e.toString());
        }
    }
    /**
     * Only index 0 is read. For a list of three records, the form shows the first and ignores the
     * other two.
     */
    public void FN_GetData() {
        if (FNFEmpDetData0ArrayList.size() == 0) {
            ((FNFEmpDet_Activity) getActivity()).Fn_ShowMessage("No Details Found...");
            return;
        }
        et_empCode.setText(FNFEmpDetData0ArrayList.get(0).getEmpCode());
        et_empname.setText(FNFEmpDetData0ArrayList.get(0).getEmpName());
        et_designation.setText(FNFEmpDetData0ArrayList.get(0).getDesignation());
        et_department.setText(FNFEmpDetData0ArrayList.get(0).getDepartment());
        et_locndregion.setText(FNFEmpDetData0ArrayList.get(0).getLocation());
        et_serviceYears.setText(FNFEmpDetData0ArrayList.get(0).getServiceYears());
        et_gdofJoin.setText(FNFEmpDetData0ArrayList.get(0).getEmpGrpDOJ());
        et_dateofJoin.setText(FNFEmpDetData0ArrayList.get(0).getDateofJoining());
        et_dateofResg.setText(FNFEmpDetData0ArrayList.get(0).getDateOfResignation());
        et_dateofRelev.setText(FNFEmpDetData0ArrayList.get(0).getRelievedDate());
        et_lastworkdate.setText(FNFEmpDetData0ArrayList.get(0).getLastWorkingDate());
        et_relievRemarks.setText(FNFEmpDetData0ArrayList.get(0).getRelRemarks());
        // The NP recovery field is always cleared here instead of being filled from the record,
        // unlike the fields around it.
        et_totalNPRecov.setText("");
        et_totalLPRecov.setText(FNFEmpDetData0ArrayList.get(0).getTotalLeavesPayable());
        et_plAdjusDays.setText(FNFEmpDetData0ArrayList.get(0).getPLAdjustmentDays());
        et_lastBasicDA.setText(FNFEmpDetData0ArrayList.get(0).getLastBasic());
        et_confirmDate.setText(FNFEmpDetData0ArrayList.get(0).getConfirmationdate());
        et_freltastartDate.setText(FNFEmpDetData0ArrayList.get(0).getFRELTAStartDt());
        et_fnfRemarks.setText(FNFEmpDetData0ArrayList.get(0).getFNFRemarks());
        et_state.setText(FNFEmpDetData0ArrayList.get(0).getStateName());

    }
}
