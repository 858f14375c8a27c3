/*
 * Collects the filter inputs for an approval-count search, a from date, a to date and an employee
 * code, and opens ApprovalCountDetailDataActivity with them. The help icons open a date picker or
 * a multi-select employee list. The chosen date comes back either through onActivityResult, which
 * reads a dateMode extra, or through FN_DateValidation, which reads P_dateMode, set by the icon
 * that was clicked. Search checks which fields are filled before forwarding them along with the
 * menu and approval values received at launch.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.Spanned;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.MultiSelectHelpMasterActivity;
import com.eldenex.UnoPackage.R;
import com.eldenex.commonactivity.ApprovalCountDetailDataActivity;
import com.eldenex.library.CrossIcon_EditText;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;

public class ApprovalCountFilterDialog extends Activity implements View.OnClickListener {

	CrossIcon_EditText txtfromdate, txttodate, txtempcode;
	Button btnsearch, btncancel,btnclear;
	ImageView helpempcode,helpfromdate,helptodate;
	Bundle bundle;
	DateValidator dateValidator;
	Internet_Connection connection;
	/**
	 * Request code for the employee list; date results are matched in onActivityResult against
	 * Request_datedialog (4).
	 */
	public final int Dialog_RequestCode = 1001;
	Intent intent;
	GlobalVariable globalVariable;
	public final int Request_datedialog = 4;
	/**
	 * Characters that the shared input filter drops when typed on their own.
	 */
	private String blockCharacterSet = "&<";

	String V_Mode = "", V_Data = "", V_UserId = "",V_Unit = "", V_Company = "", V_VoucherType = "", V_PaytoId = "";
	/**
	 * Of these, only MenuSlNo, ApprovalStatus, ViewData and V_UserId are forwarded by FN_Intent.
	 */
	String  V_Action = "V", V_SysDate = "", MenuSlNo ="",ApprovalStatus = "",ViewData = "";
	GeneralScreenMode generalScreenMode;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
		// setStatusBarColor exists only from API 21, so older devices keep their default status
		// bar.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
			getWindow().setStatusBarColor(0);
		}
		setContentView(R.layout.approval_count_filter);
		generalScreenMode = new GeneralScreenMode(this);
		globalVariable = (GlobalVariable) getApplicationContext();
		bundle = getIntent().getExtras();
		MenuSlNo= bundle.getString("MenuSlNo");
		ApprovalStatus= bundle.getString("ApprovalStatus");
		ViewData= bundle.getString("ViewData");
		V_UserId = globalVariable.Get_UserId();
		FN_Controls();
		// Keeps only the text before the first space of the system date string, dropping any time
		// part.
		V_SysDate = globalVariable.getV_SysDate().toString().split(" ")[0].toString().trim();
		dateValidator = new DateValidator();


	}

	public void FN_Controls() {

		btnsearch = (Button) findViewById(R.id.btnsearch);
		btncancel = (Button) findViewById(R.id.btncancel);
		btnclear = (Button) findViewById(R.id.btnclear);
		helpfromdate =(ImageView) findViewById(R.id.helpfromdate);
		helptodate = (ImageView) findViewById(R.id.helptodate);
		helpempcode = (ImageView) findViewById(R.id.helpempcode);

		txtfromdate = (CrossIcon_EditText) findViewById(R.id.txtfromdate);
		txttodate = (CrossIcon_EditText) findViewById(R.id.txttodate);
		txtempcode = (CrossIcon_EditText) findViewById(R.id.txtempcode);

		// Returning false leaves IME actions to the default handling.
		txtfromdate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				return false;
			}
		});
		txttodate.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				return false;
			}
		});
		txtempcode.setOnEditorActionListener(new TextView.OnEditorActionListener() {
			@Override public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {

				return false;
			}
		});

		helpfromdate.setOnClickListener(this);
		helpempcode.setOnClickListener(this);
		helptodate.setOnClickListener(this);
		btnsearch.setOnClickListener(this);
		btncancel.setOnClickListener(this);

		// One filter instance is shared by all three fields.
		txtfromdate.setFilters(new InputFilter[]{filter});
		txttodate.setFilters(new InputFilter[]{filter});
		txtempcode.setFilters(new InputFilter[]{filter});
	}

	/**
	 * Field initializers run before onCreate, so filter is already set when FN_Controls attaches
	 * it. The whole inserted text is tested as a substring of "&<": typing "&" or "<" returns ""
	 * and drops it, while pasting "a&" is not a substring and passes; null keeps the input.
	 */
	private InputFilter filter = new InputFilter()
	{
		@Override
		public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend)
		{
			if (source != null && blockCharacterSet.contains(("" + source)))
			{
				return "";
			}
			return null;
		}
	};


	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.helpfromdate:
			// P_dateMode records which field the picker fills, 1 for from-date and 2 for to-date.
			P_dateMode = 1;
			generalScreenMode.FN_Date(this, txtfromdate);
			break;

		case R.id.helptodate:
			// The to-date picker opens only when isEmptytxt returns true for the from-date;
			// otherwise the from-date gets an error and focus.
			if (!generalScreenMode.isEmptytxt(txtfromdate)) {
				txtfromdate.setError("Select From Date...");
				txtfromdate.requestFocus();
			} else {
				txtfromdate.setError(null);
				P_dateMode = 2;
				generalScreenMode.FN_Date(this, txttodate);
				break;
			}

			break;
		case R.id.helpempcode:
			generalScreenMode.Get_DateFormat(V_SysDate.toString(), "dd/mm/yyyy", "dd/mm/yyyy");
			// Opens the employee list in offline mode; its reply arrives under Dialog_RequestCode.
			intent = new Intent(this, MultiSelectHelpMasterActivity.class);
			intent.putExtra("Target", "SharingWith");
			intent.putExtra("ColumnName", "EXP_SharingWith");
			intent.putExtra("pValue", txtempcode.getText().toString());
			intent.putExtra("ParamStr1", "");
			intent.putExtra("ParamStr2", "");
			intent.putExtra("ParamStr3", "");
			intent.putExtra("FltrColumn", "ALL");
			intent.putExtra("ParamStr4", "");
			intent.putExtra("ParamStr5", "");
			intent.putExtra("ParamStr6", "");
			intent.putExtra("OnlineOffline", "Offline");
			startActivityForResult(intent, Dialog_RequestCode);

			break;

		case R.id.btnsearch :
			txtfromdate.setError(null);
			txttodate.setError(null);
			txtempcode.setError(null);
			generalScreenMode.Get_DateFormat(V_SysDate.toString(), "dd/mm/yyyy", "dd/mm/yyyy");

					// Traced by isEmptytxt results: true for the from-date always opens the
					// search. When it is false for the from-date, a true result for the to-date
					// puts an error on the from-date. When both dates return false, a false result
					// for the employee code also puts an error on the from-date, and a true result
					// opens the search.
					if((!generalScreenMode.isEmptytxt(txtfromdate) && !generalScreenMode.isEmptytxt(txttodate) && !generalScreenMode.isEmptytxt(txtempcode)))
					{
						txtfromdate.setError("Select From Date...");
						txtfromdate.requestFocus();
					}

					else if ((!generalScreenMode.isEmptytxt(txttodate) && !generalScreenMode.isEmptytxt(txtfromdate)))
					{
						if (!generalScreenMode.isEmptytxt(txtempcode)) {
							txtempcode.setError("Enter Emp Code...");
							txtempcode.requestFocus();
						}else {
							FN_Intent();

						}

					}

					else if (generalScreenMode.isEmptytxt(txttodate) && !generalScreenMode.isEmptytxt(txtfromdate))
					{
						txtfromdate.setError("Select From Date...");
						txtfromdate.requestFocus();
					}
					else if (generalScreenMode.isEmptytxt(txtfromdate))
					{
						if (!generalScreenMode.isEmptytxt(txttodate))
						{
							FN_Intent();
						} else if (generalScreenMode.isEmptytxt(txttodate))
						{
							FN_Intent();
						}
					}

			break;

		case R.id.btncancel :
			finish();
			generalScreenMode.Animation(4);
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		if (requestCode == Request_datedialog) {
			if (resultCode == 1) {

				// dateMode 1 or 2 picks the field to fill and 0 is ignored; a missing date extra
				// throws at toString.
				String date = data.getStringExtra("date").toString();
				Log.e("date", date);

                /* Get the Current Date */
				Log.e("V_SysDate", V_SysDate);
				String datesysdate = generalScreenMode.Get_DateFormat(V_SysDate.toString(),
						"dd/mm/yyyy","dd/mm/yyyy");
				Log.e("datesysdate", datesysdate);

				int Dmode = data.getIntExtra("dateMode", 0);

				switch (Dmode) {
					case 0:
						break;

					case 1:
						Log.e("Selected date", date.toString());
						txtfromdate.setError(null);
						// Clearing the to-date whenever the from-date changes makes the user pick
						// it again, so the check in case 2 runs against the current from-date.
						txttodate.setText("");
						txtfromdate.setText(generalScreenMode.Get_DateFormat(
								date.toString(), "dd/mm/yyyy",
								"dd/mm/yyyy"));
						break;
					case 2:
						txttodate.setError(null);
						Log.e("Selected date", date.toString());
						txttodate.setText(generalScreenMode.Get_DateFormat(
								date.toString(), "dd/mm/yyyy",
								"dd/mm/yyyy"));

						// To Date Validation
						if (generalScreenMode.isEmptytxt(txtfromdate) && generalScreenMode.isEmptytxt(txttodate)) {
							// Dates are compared only when isEmptytxt returns true for both; a
							// result of -1 flags the to-date but keeps its text.
							int tDate = dateValidator.IscompareDate(txtfromdate.getText().toString(),
											txttodate.getText().toString(),"Date", "dd/mm/yyyy");
							if (tDate == -1) {
								txttodate.setError("ToDate is less Than FromDate...");
								txttodate.requestFocus();
							}
						}
						break;
				}

			}
		} else if (requestCode == Dialog_RequestCode) {
			if (resultCode == 1) {
				txtempcode.setError(null);
				// The employee list replies with a UserId extra; other result codes leave the
				// field unchanged.
				txtempcode.setText(data.getStringExtra("UserId"));
			}
		}
	}

	/**
	 * Starts the detail screen and then finishes this dialog, so going back skips the filter.
	 */
	public void FN_Intent() {
		intent = new Intent(ApprovalCountFilterDialog.this, ApprovalCountDetailDataActivity.class);
		intent.putExtra("FromDate", txtfromdate.getText().toString());
		intent.putExtra("ToDate", txttodate.getText().toString());
		intent.putExtra("EmpCode", txtempcode.getText().toString());
		intent.putExtra("MenuSlNo", MenuSlNo);
		intent.putExtra("ApprovalStatus", ApprovalStatus);
		intent.putExtra("UserId", V_UserId);
		intent.putExtra("Action", "V");
		intent.putExtra("ViewData", ViewData);
		startActivity(intent);
		generalScreenMode.Animation(1);
		finish();
		generalScreenMode.Animation(4);
	}

	/**
	 * Defaults to 0, which makes FN_DateValidation do nothing until a date icon sets it.
	 */
	int P_dateMode = 0;

	/**
	 * Same steps as the date branch of onActivityResult, except the target field comes from
	 * P_dateMode instead of an intent extra.
	 */
	public void FN_DateValidation(String date) {
		Log.e("date", date);

		/* Get the Current Date */
		Log.e("V_SysDate", V_SysDate);
		String datesysdate = generalScreenMode.Get_DateFormat(V_SysDate.toString(), "dd/mm/yyyy",
				"dd/mm/yyyy");
		Log.e("datesysdate", datesysdate);
		int Dmode = P_dateMode;

		switch (Dmode) {
			case 0:
				break;

			case 1:
				Log.e("Selected date", date.toString());
				txtfromdate.setError(null);
				txttodate.setText("");
				txtfromdate.setText(generalScreenMode.Get_DateFormat(
						date.toString(), "dd/mm/yyyy",
						"dd/mm/yyyy"));
				break;
			case 2:
				txttodate.setError(null);
				Log.e("Selected date", date.toString());
				txttodate.setText(generalScreenMode.Get_DateFormat(
						date.toString(), "dd/mm/yyyy",
						"dd/mm/yyyy"));

				// To Date Validation
				if (generalScreenMode.isEmptytxt(txtfromdate) && generalScreenMode.isEmptytxt(txttodate)) {
					int tDate = dateValidator.IscompareDate(txtfromdate.getText().toString(),
							txttodate.getText().toString(),"Date", "dd/mm/yyyy");
					if (tDate == -1) {
						txttodate.setError("ToDate is less Than FromDate...");
						txttodate.requestFocus();
					}
				}
				break;
		}
	}
}
