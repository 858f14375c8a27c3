/*
 * Takes a four-character PIN and passes the login to the hosting LoginScreen activity.
 * onViewCreated wires the login button and the labels to onClick. The login button hides the
 * keyboard and then validates, while the set-PIN label opens ResettingMPinStep1 if the permission
 * check passes. validation locks the PIN field on a valid entry, and clearText unlocks and empties
 * it for another try.
 */
package com.eldenex.Fragment;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.ResettingMPinStep1;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.PinEntryView;

public class ByMPinFragment extends Fragment implements View.OnClickListener {

    Button btn_login;
    TextView lblSetPin,lblForgotPin;
    GeneralScreenMode generalScreenMode;
    PinEntryView txt_pin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
    {
        View view = inflater.inflate(R.layout.by_mpin, container, false);
        return  view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);

        generalScreenMode= new GeneralScreenMode(getContext());
        txt_pin=(PinEntryView) view.findViewById(R.id.txt_pin);

        lblSetPin =(TextView)view.findViewById(R.id.lblSetPin);
        lblForgotPin =(TextView)view.findViewById(R.id.lblForgotPin);

        btn_login=(Button)view.findViewById(R.id.btn_login);
        // Underlines both labels by ORing in the flag, keeping their other paint flags.
        lblSetPin.setPaintFlags(lblSetPin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
        lblForgotPin.setPaintFlags(lblForgotPin.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

        btn_login.setOnClickListener(this);
        lblSetPin.setOnClickListener(this);
        lblForgotPin.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.btn_login:
                InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                // Uses the clicked button's window token to hide the soft keyboard before
                // validating.
                imm.hideSoftInputFromWindow(v.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
                validation();

                break;

            case R.id.lblSetPin:
                if(generalScreenMode.FN_CheckAllPermissions(getActivity()))
                {
                    Intent intent = new Intent(getContext(), ResettingMPinStep1.class);
                    startActivity(intent);
                }
                break;
        }
    }

    public  void validation() {
        // Exactly four characters are required. "123" or "12345" shows the error, while "1234" is
        // sent as Execution("MPIN", "", "", "1234", "", this).
        if(txt_pin.getText().toString().length() == 4){
            // After a valid entry the field stops being focusable, so it can't be edited until
            // clearText runs.
            txt_pin.setFocusable(false);
            LoginScreen loginScreen = (LoginScreen) getActivity();
            loginScreen.Execution("MPIN","","",txt_pin.getText().toString(),"",this);
        }else{
            LoginScreen loginScreen = (LoginScreen) getActivity();
            loginScreen.FN_DisplayErrorMessage("Please Enter 4 Digit PIN ");
        }
    }

    public void clearText()
    {
        txt_pin.setText("");
        // setFocusableInTouchMode(true) also makes the view focusable again, which undoes the
        // setFocusable(false) from validation.
        txt_pin.setFocusableInTouchMode(true);
    }
}
