/*
 * Dialog-styled activity that collects a user id and a date of birth and returns them to its
 * caller. onCreate takes the id from the UserId extra and binds the views through FN_control.
 * FN_EnableDesable then locks both text fields, so the date reaches txtdob through the help button
 * or a date dialog result. The send button checks both fields and, only when both pass, finishes
 * with result code 1 and the Status, UserId and Dob extras; cancel finishes without setting a
 * result.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;

import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

public class ForgotPassword extends Activity implements View.OnClickListener {
    EditText txtuserid,txtdob;
    ImageButton helpdob;
    Button btn_send,btn_cancel;
    GeneralScreenMode generalScreenMode;
    /**
     * Request code that onActivityResult matches before it accepts a date from the date dialog.
     */
    public final int Dob_Dialog_RequestCode=1003;
    String V_userid="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.forgotpassword);
        this.getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);


        Bundle extras = getIntent().getExtras();
        // getExtras() is read without a null check, so the launching intent must carry a UserId
        // extra.
        V_userid=extras.getString("UserId");
        generalScreenMode=new GeneralScreenMode(this);
        FN_control();
        FN_EnableDesable();

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("requestCode", String.valueOf(requestCode));
        Log.e("resultCode",String.valueOf(resultCode));
        // Only a reply to request 1003 with result code 1 is applied; that reply must carry a date
        // extra, whose text replaces the contents of txtdob.
        if (requestCode == Dob_Dialog_RequestCode && resultCode == 1) {
            String date = data.getStringExtra("date").toString();
            txtdob.setText(date.toString());
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.helpdob:
                generalScreenMode.FN_Date(ForgotPassword.this,txtdob);
                break;
            case R.id.btn_send:
                FN_SendButton();
                break;
            case R.id.btn_cancel:
                finish();
                generalScreenMode.Animation(4);
                break;
        }
    }
    public void FN_control()
    {
        txtuserid=(EditText)findViewById(R.id.txtuserid);
        txtdob=(EditText)findViewById(R.id.txtdob);
        helpdob=(ImageButton)findViewById(R.id.helpdob);
        btn_send=(Button)findViewById(R.id.btn_send);
        btn_cancel=(Button)findViewById(R.id.btn_cancel);

        helpdob.setOnClickListener(this);
        btn_send.setOnClickListener(this);
        btn_cancel.setOnClickListener(this);
        txtuserid.setText(V_userid.toString());
    }
    public void FN_EnableDesable()
    {
        generalScreenMode.txt_enable_disable("d",txtuserid);
        generalScreenMode.txt_enable_disable("d",txtdob);
    }

    public void FN_startDatePicker(int DialogID) {
        int dateMode = 2;
        Intent datepicker = new Intent(ForgotPassword.this, DateDialog.class);
        datepicker.putExtra("Mode", "Date");
        datepicker.putExtra("dateMode", dateMode);
        // The reply arrives in onActivityResult under DialogID and is applied only when DialogID
        // equals Dob_Dialog_RequestCode.
        startActivityForResult(datepicker, DialogID);
    }
    public void FN_SendButton()
    {
        txtuserid.setError(null);
        txtdob.setError(null);
        // flag becomes 1 only when the user id passes, and a failed date check resets it, so both
        // fields must pass; a false result from isEmptytxt is treated as missing input.
        int flag=0;
        if(!generalScreenMode.isEmptytxt(txtuserid)){
            txtuserid.setError("Please Enter UserId");
        }else{
            flag=1;
        }
        if(!generalScreenMode.isEmptytxt(txtdob)){
            txtdob.setError("Please Enter Date Of Birth");
            flag=0;
        }
        if(flag==1){
            Intent intent = new Intent();
            intent.putExtra("Status","Yes");
            intent.putExtra("UserId", txtuserid.getText().toString());
            intent.putExtra("Dob",txtdob.getText().toString());
            // Result code 1 with Status Yes tells the caller that the UserId and Dob extras are
            // filled.
            setResult(1, intent);
            finish();
            generalScreenMode.Animation(4);
        }
    }
}
