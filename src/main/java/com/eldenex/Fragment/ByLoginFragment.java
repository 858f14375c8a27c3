/*
 * Collects a user id and password and hands the login attempt to the hosting LoginScreen activity,
 * which also displays the error messages. onViewCreated finds the fields and wires clicks and the
 * show-password checkbox; onClick routes the login button to validation and the forgot-password
 * label to the ForgotPassword screen. The activity receives this fragment as the last argument of
 * Execution, and enableDisableComponents and clearText are public methods it can call to toggle or
 * reset the form. Each cast of getActivity() to LoginScreen means the fragment works only inside
 * that activity.
 */
package com.eldenex.Fragment;

import android.app.ProgressDialog;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.CompoundButton.OnCheckedChangeListener;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.eldenex.Class.DownloadFileFromURL;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.LoginScreen;
import com.eldenex.UnoPackage.R;
import com.eldenex.adapter.LoginPagerAdapter;
import com.eldenex.dialog.ForgotPassword;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.GeneralScreenMode;

public class ByLoginFragment extends Fragment implements OnClickListener {

	Button btn_login,btn_close;
	EditText txt_userid,txt_unit,txt_pwd;
	TextView lbl_forgotpassword;
	// Progress Dialog
	public ProgressDialog pDialog;
	TextView lbl_error;
	CheckBox checkBoxshowpwd;
	RelativeLayout RelativeLayout_disclaimer;
	TextView txtdisclaimer,lblhelp,lblfaq;
	ProgressBar progressBar,progressBar1;
	public static final String DISCLAIMERSTATUS = "DisclaimerStatus";
	ImageButton helpunit;
	public final int ActivtyHelpRequest_Code=2;
	public final int ForgotPassword_Dialog=1003;
	LoginPagerAdapter loginPegerAdapte;
	LoginScreen loginSreanDemo;
	DownloadFileFromURL downloadfileFromURL;
	CrossIcon_EditText crossicon_txt;

	// Progress dialog type
	public static final int progress_bar_type = 2;

	WebView webView;

	GeneralScreenMode generalScreenMode;
	Internet_Connection internet_conn;

	View view_snackbar;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState)
	{
		View view = inflater.inflate(R.layout.by_login, container, false);
		return  view;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		internet_conn = new Internet_Connection(getContext());
		generalScreenMode= new GeneralScreenMode(getContext());
		txt_userid=(EditText)view.findViewById(R.id.edittext_userid);
		txt_pwd=(EditText)view.findViewById(R.id.editText_pwd);

		lbl_forgotpassword=(TextView)view.findViewById(R.id.lbl_forgotpassword);
		// ORs in the underline flag, so the existing paint flags are kept.
		lbl_forgotpassword.setPaintFlags(lbl_forgotpassword.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);

		btn_login=(Button)view.findViewById(R.id.btn_login);

		btn_login.setOnClickListener(this);
		lbl_forgotpassword.setOnClickListener(this);

		checkBoxshowpwd =(CheckBox)view.findViewById(R.id.checkboxshowpassword);
		// When checked, the input type becomes the visible-password variation, so the characters
		// show. When unchecked, the text class plus the password variation is restored, which
		// masks them again.
		checkBoxshowpwd.setOnCheckedChangeListener(new OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
				if(isChecked)
				{
					txt_pwd.setInputType( InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD );
				}else{
					txt_pwd.setInputType( InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD );
				}
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId())
		{
			case R.id.btn_login:

				validation();

				break;

			case R.id.lbl_forgotpassword:

				// Goes on only when isEmptytxt returns true; the other branch shows "Please Enter
				// UserId...", so true here stands for a usable user id.
				if(generalScreenMode.isEmptytxt(txt_userid))
				{
					// The ForgotPassword screen opens only if FN_CheckAllPermissions returns true;
					// otherwise the click does nothing more.
					if(generalScreenMode.FN_CheckAllPermissions(getActivity()))
					{
						Intent fogotIntent=new Intent(getContext(),ForgotPassword.class);
						// The id is upper-cased before being passed as the "UserId" extra; for
						// example, "ab12" is sent as "AB12".
						fogotIntent.putExtra("UserId", txt_userid.getText().toString().toUpperCase());
						// Started through the activity, so the result for request code 1003 is
						// delivered to the activity's onActivityResult, not this fragment's.
						getActivity().startActivityForResult(fogotIntent,ForgotPassword_Dialog);
					}

				}else
				{
					LoginScreen loginScreen = (LoginScreen) getActivity();
					loginScreen.FN_DisplayErrorMessage("Please Enter UserId...");
				}
		}
	}

	/**
	 * The user id is checked before the password, so an empty id is the message shown when both
	 * are empty. Only when both hold at least one character does it call Execution with mode
	 * "Login", the id and password in the second and third slots, and blanks in the fourth and
	 * fifth. Text is not trimmed, so a single space counts as filled.
	 */
	public  void validation() {
		if(txt_userid.getText().toString().length()==0){
			LoginScreen loginScreen = (LoginScreen) getActivity();
			loginScreen.FN_DisplayErrorMessage("Please Enter UserId...");

		}else if(txt_pwd.getText().toString().length()==0){
			LoginScreen loginScreen = (LoginScreen) getActivity();
			loginScreen.FN_DisplayErrorMessage("Please Enter Password...");
		}else
		{
			LoginScreen loginScreen = (LoginScreen) getActivity();
			loginScreen.Execution("Login",txt_userid.getText().toString(),txt_pwd.getText().toString(),"","",this);
		}
	}

	/**
	 * Enables or disables both fields and the login button together; the checkbox and the
	 * forgot-password label are left as they are.
	 */
	public void enableDisableComponents(boolean status)
	{
		txt_userid.setEnabled(status);
		txt_pwd.setEnabled(status);
		btn_login.setEnabled(status);
	}

	public void clearText()
	{
		txt_userid.setText("");
		txt_pwd.setText("");
	}


}
