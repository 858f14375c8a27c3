/*
 * Runs a two-step one-time-password login through the hosting LoginScreen activity. The first
 * panel takes a user id, and the Go button sends it to Execution with mode "MOTP". hideAndShowOTP
 * then switches to the OTP panel and binds an SMS listener that writes incoming message text into
 * the PIN field. The login button sends a four-character OTP with mode "LOTP". A static reference,
 * set on each onCreateView, lets other code reach the current fragment through GetInstance.
 */
package com.eldenex.Fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.SmsListener;
import com.eldenex.Class.SmsReceiver;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.ResettingMPinStep1;
import com.eldenex.library.GeneralScreenMode;
import com.eldenex.library.PinEntryView;

public class ByOTPFragment extends Fragment implements View.OnClickListener {

    Button byotp_btnGo, byotp_btn_login;
    EditText byotp_editText_userid;
    /**
     * Set from GlobalVariable.Get_UserId() in onViewCreated, then replaced by the typed id when Go
     * passes its checks.
     */
    String V_UserId = "";
    TextView lbl_error, enter_otp_text, empcode_textview;
    PinEntryView byotp_txt_pin;
    GlobalVariable globalVariable;
    LinearLayout empcode_linearlayout, byotp_linearlayout;
    /**
     * Points at the fragment whose view was created most recently, and stays null until the first
     * one is created.
     */
    private static ByOTPFragment instance;

    GeneralScreenMode generalScreenMode;

    ResettingMPinStep1 resettingMPinStep1;



    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Here it serves only as the source of dismissKeyboard.
        resettingMPinStep1 = new ResettingMPinStep1();
        globalVariable = new GlobalVariable();
        generalScreenMode = new GeneralScreenMode(getContext());
        V_UserId = globalVariable.Get_UserId();
        empcode_linearlayout = (LinearLayout) view.findViewById(R.id.empcode_linearlayout);
        byotp_linearlayout = (LinearLayout) view.findViewById(R.id.byotp_linearlayout);
        empcode_textview = (TextView) view.findViewById(R.id.empcode_textview);
        enter_otp_text = (TextView) view.findViewById(R.id.enter_otp_text);
        lbl_error = (TextView) view.findViewById(R.id.lbl_error);

        byotp_editText_userid = (EditText) view.findViewById(R.id.byotp_editText_userid);
        byotp_btnGo = (Button) view.findViewById(R.id.byotp_btnGo);
        byotp_btn_login = (Button) view.findViewById(R.id.byotp_btn_login);

        byotp_txt_pin = (PinEntryView) view.findViewById(R.id.byotp_txt_pin);
        //Buttons
        byotp_btnGo.setOnClickListener(this);
        byotp_btn_login.setOnClickListener(this);

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        instance = this;
        return inflater.inflate(R.layout.by_otp, container, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.byotp_btnGo:
                resettingMPinStep1.dismissKeyboard(getActivity());
                // The label is shown first and hidden again on the valid path, so it stays visible
                // only with the empty-id message.
                lbl_error.setVisibility(View.VISIBLE);
                // This is an exact empty-string test, so an id made only of spaces passes and
                // reaches getUserInfo.
                if (byotp_editText_userid.getText().toString().equals("")) {
                    lbl_error.setText("Please Enter UserId...");
                }else {
                    lbl_error.setVisibility(View.GONE);
                    getUserInfo();
                }
                break;
            case R.id.byotp_btn_login:
                lbl_error.setVisibility(View.VISIBLE);
                // Same four-character rule as the MPIN screen, with the OTP in Execution's fourth
                // slot; for example, "5821" becomes Execution("LOTP", "", "", "5821", "", this).
                if (byotp_txt_pin.getText().toString().length() == 4) {
                    lbl_error.setVisibility(View.GONE);
                    LoginScreen loginScreen = (LoginScreen) getActivity();
                    loginScreen.Execution("LOTP", "", "", byotp_txt_pin.getText().toString(), "", this);
                } else {
                    lbl_error.setText("Please Enter OTP...");
                }
                break;
        }

    }


    public static ByOTPFragment GetInstance()
    {
        return instance;
    }

    private void getUserInfo() {
        // A true result from isEmptytxt is the go-ahead, as in the login screen's forgot-password
        // check. On a false result the error is set on the field itself rather than on lbl_error.
        if (generalScreenMode.isEmptytxt(byotp_editText_userid))
        {
            V_UserId = byotp_editText_userid.getText().toString();
            LoginScreen loginScreen = (LoginScreen) getActivity();
            // This fragment is passed as the last argument, so the activity holds the fragment
            // that made the request.
            loginScreen.Execution("MOTP", V_UserId, "", "", "", this);
        }
        else {
            byotp_editText_userid.setError("Enter User Id");
        }
    }


    /**
     * Hides the user-id panel and shows the OTP panel. The bound listener copies the whole message
     * text it is given into the PIN field, with no extraction done here.
     */
    public void hideAndShowOTP() {
        empcode_linearlayout.setVisibility(View.GONE);
        byotp_linearlayout.setVisibility(View.VISIBLE);
        // the OTP of the text message fills the OTP field
        SmsReceiver.bindListener(new SmsListener() {
            @Override
            public void messageReceived(String messageText) {
                byotp_txt_pin.setText(messageText);
            }
        });
    }
}
