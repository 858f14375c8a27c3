/*
 * Shows one scholarship-availed row in a dialog-styled screen for adding, editing or viewing, and
 * returns that row to the calling form as a result. onCreate reads Mode and, for any mode other
 * than ADD, also the row's Index, Data and serialized record. The views are then bound, locked or
 * enabled by mode, and filled from the record. Save validates the fields and delete packs the
 * loaded values; both finish with result code 1 and a Mode extra that tells the caller which
 * action happened.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.eldenex.Class.StudentScholershipAvailedData;
import com.eldenex.UnoPackage.R;
import com.eldenex.UnoPackage.StudentApplFormActivity;
import com.eldenex.library.GeneralScreenMode;

public class StudentScholershipAvailedDetails extends Activity implements View.OnClickListener {

    GeneralScreenMode generalScreenMode;

    // declaration
    EditText txtYear, txtStandard, txtPercetageGrade, txtAmount;
    TextView lbl_errormesg;
    Button btnsave, btndel, btncancel;

    StudentScholershipAvailedData studentScholershipAvailedData;
    String V_Mode = "", V_Action = "", V_Year = "", V_Standard = "", V_PercetageGrade = "", V_Amount = "", V_Data = "";
    /**
     * Set only outside ADD mode. In ADD mode it keeps Java's default of 0 and V_Data stays empty,
     * yet both are still sent back on save.
     */
    int V_Index;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.student_scholership_avail_layout);
        getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
        getWindow().getAttributes().windowAnimations = R.style.pausedialog;

        // class
        generalScreenMode = new GeneralScreenMode(this);

        Bundle bundle = getIntent().getExtras();
        V_Mode = bundle.getString("Mode");
        V_Action = bundle.getString("Action");
        // The ADD check ignores case, so "Add" or "add" also skips reading the index and record.
        if (!V_Mode.toUpperCase().equals("ADD")){
            V_Index = bundle.getInt("Index");
            V_Data = bundle.getString("Data");
            studentScholershipAvailedData = (StudentScholershipAvailedData) bundle.getSerializable("StudentAvaiedDeatails");
        }

        // Controls are bound before FN_EnableDisable and FN_LoadData because both of them use the
        // view fields.
        FN_Controls();
        FN_EnableDisable();

        if (!V_Mode.toUpperCase().equals("ADD")) {
            FN_LoadData();
        }
    }

    public void FN_Controls() {
        // xml controls
        txtYear = (EditText) findViewById(R.id.txtYear);
        txtStandard = (EditText) findViewById(R.id.txtStandard);
        txtPercetageGrade = (EditText) findViewById(R.id.txtPercetageGrade);
        txtAmount = (EditText) findViewById(R.id.txtAmount);

        lbl_errormesg = (TextView) findViewById(R.id.lbl_errormesg);

        btnsave = (Button) findViewById(R.id.btnsave);
        btndel = (Button) findViewById(R.id.btndel);
        btncancel = (Button) findViewById(R.id.btncancel);
    }

    public void FN_EnableDisable(){
        // Unlike the ADD check, these comparisons are case-sensitive. In VIEW or CANCEL mode the
        // fields are locked, and save and delete are disabled with no listeners, which leaves
        // cancel as the only action.
        if (V_Mode.equals("VIEW") || V_Mode.equals("CANCEL")) {
            generalScreenMode.txt_enable_disable("d", txtYear);
            generalScreenMode.txt_enable_disable("d", txtStandard);
            generalScreenMode.txt_enable_disable("d", txtPercetageGrade);
            generalScreenMode.txt_enable_disable("d", txtAmount);

            btndel.setEnabled(false);
            btnsave.setEnabled(false);
        } else {
            btnsave.setOnClickListener(this);
            btndel.setOnClickListener(this);
            btncancel.setOnClickListener(this);
        }
        // Cancel gets its listener in every mode, so the dialog can always be closed.
        btncancel.setOnClickListener(this);
    }

    public void FN_LoadData(){
        // The loaded values are stored in the V_ fields as well as shown, because delete sends
        // these stored values rather than the fields' current text.
        V_Year = studentScholershipAvailedData.getV_Year();
        V_Standard = studentScholershipAvailedData.getV_Standard();
        V_PercetageGrade = studentScholershipAvailedData.getV_Percentage_Grade();
        V_Amount = studentScholershipAvailedData.getV_Amount();

        txtYear.setText(V_Year);
        txtStandard.setText(V_Standard);
        txtPercetageGrade.setText(V_PercetageGrade);
        txtAmount.setText(V_Amount);
    }

    @Override
    public void onClick(View v) {
        StudentScholershipAvailedData studentScholershipAvailedData;
        switch (v.getId()) {
            case R.id.btncancel:
                finish();
                generalScreenMode.Animation(4);
                break;
            case R.id.btndel:
                // Delete uses the values loaded when the screen opened, so any edits typed before
                // pressing it are not included; the caller gets Mode DELETE with the row's Index
                // and Data.
                studentScholershipAvailedData = new StudentScholershipAvailedData(V_Year, V_Standard, V_PercetageGrade, V_Amount,"","");
                Intent intent = new Intent(StudentScholershipAvailedDetails.this, StudentApplFormActivity.class);
                intent.putExtra("Mode", "DELETE");
                intent.putExtra("Index", V_Index);
                intent.putExtra("data", V_Data);
                intent.putExtra("StudentAvaiedDeatails", studentScholershipAvailedData);
                setResult(1, intent);
                finish();
                generalScreenMode.Animation(4);
                break;
            case R.id.btnsave:
                FN_Save();
                break;
        }
    }

    /**
     * Checks year, standard, percentage grade and amount in that order and shows the message for
     * the first empty field only. For example, with year filled and standard blank it shows "Enter
     * Standard" and the screen stays open. Values are not trimmed, so a field holding only spaces
     * passes.
     */
    public void FN_Save() {
        lbl_errormesg.setText("");
        V_Year = txtYear.getText().toString();
        V_Standard = txtStandard.getText().toString();
        V_PercetageGrade = txtPercetageGrade.getText().toString();
        V_Amount = txtAmount.getText().toString();

        if (V_Year.equals("")) {
            lbl_errormesg.setText("Enter Year");
        } else if (V_Standard.equals("")) {
            lbl_errormesg.setText("Enter Standard");
        } else if (V_PercetageGrade.equals("")) {
            lbl_errormesg.setText("Enter Percetage Grade");
        } else if (V_Amount.equals("")) {
            lbl_errormesg.setText("Enter Amount");
        } else {
            StudentScholershipAvailedData studentScholershipAvailedData = new StudentScholershipAvailedData(V_Year, V_Standard, V_PercetageGrade,
                    V_Amount,"","");
            Intent intent = new Intent(StudentScholershipAvailedDetails.this, StudentApplFormActivity.class);
            // The Mode sent back is "Add" whether the screen was opened to add a row or to edit
            // one, so only the returned Index and Data differ between the two cases.
            intent.putExtra("Mode", "Add");
            intent.putExtra("Index", V_Index);
            intent.putExtra("data", V_Data);
            intent.putExtra("StudentAvaiedDeatails", studentScholershipAvailedData);
            setResult(1, intent);
            finish();
            generalScreenMode.Animation(4);
        }
    }
}
