/*
 * Shows the details of a single voucher in an activity whose window uses a custom background
 * drawable. onCreate reads the launching intent's extras and binds the views through FN_Control.
 * It then uses the "v_type" extra to pick one of three record lists from the same extras. The
 * first record's values are copied into string fields, and those fields are laid out as a
 * two-column HTML table in the WebView. The heading text is set to name the chosen kind, and the
 * close button finishes the activity.
 */
package com.eldenex.dialog;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.eldenex.Class.PaidVoucherData;
import com.eldenex.Class.TravelRequisitionData;
import com.eldenex.Class.UnsettleAdvanceData;
import com.eldenex.System.Internet_Connection;
import com.eldenex.UnoPackage.R;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

public class CommonVoucherDetailDialog extends Activity{

	/**
	 * Extras of the launching intent. Every branch in onCreate reads from it, so the intent must
	 * carry extras or the first getString call throws.
	 */
	Bundle bundle;
	/**
	 * Selects the display branch. Only "InProcess", "Paid" and "UnsettleAdv" are handled.
	 */
	String v_type;
	/*
	 **************Business object*************
	 */
	Internet_Connection internet_conn;
	GeneralScreenMode generalScreenMode;
	/*
	 **************View Component*************
	 */

	TextView voucherTypeTextView;
	WebView voucherDetailWebView;
	LinearLayout linearMain;

	ImageButton closeImgButton;


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.common_voucher_detail_dialog);
		// Replaces the default window background after the layout is set, so the activity shows
		// the dialog_background_liner drawable.
		getWindow().setBackgroundDrawableResource(R.drawable.dialog_background_liner);
		bundle = getIntent().getExtras();
		internet_conn = new Internet_Connection(this);
		generalScreenMode = new GeneralScreenMode(this);
		// Must run after generalScreenMode is created, because FN_Control uses it to tint the
		// close icon. It must also run before the branches below, which write to
		// voucherTypeTextView and voucherDetailWebView.
		FN_Control();
		// A missing "v_type" extra yields null here, and the equals calls below would then throw.
		// Any other unmatched string leaves the heading and WebView as the layout defines them.
		v_type = bundle.getString("v_type");
		// Shared by all three branches, which hand the WebView an in-memory HTML string rather
		// than a URL.
		String mimeType = "text/html";
		String encoding = "utf-8";
		if(v_type.equals("InProcess")) {
			voucherTypeTextView.setText("In Process");
			// The extra key must match the sender's key exactly. Only element 0 is read, so the
			// list must hold at least one record, and each getter below must return non-null or
			// its toString() throws.
			travelRequisitionDataArrayList = (ArrayList<TravelRequisitionData>) bundle.getSerializable("travelRequisitionDataArrayList");
			ipCompany = travelRequisitionDataArrayList.get(0).getCompany().toString();
			ipUnit = travelRequisitionDataArrayList.get(0).getUnit().toString();
			ipVoucherNo = travelRequisitionDataArrayList.get(0).getVoucherNo().toString();
			ipVoucherDate = travelRequisitionDataArrayList.get(0).getVoucherDate().toString();
			ipTourStartDate = travelRequisitionDataArrayList.get(0).getTourStartDate().toString();
			ipTourEndDate = travelRequisitionDataArrayList.get(0).getTourEndDate().toString();
			ipTotalAmt = travelRequisitionDataArrayList.get(0).getTotalAmt().toString();
			ipAdvanceAdjAmt = travelRequisitionDataArrayList.get(0).getAdvanceAdjAmt().toString();
			ipCreditCardAdjAmt = travelRequisitionDataArrayList.get(0).getCreditCardAdjAmt().toString();
			ipVoucherAmt = travelRequisitionDataArrayList.get(0).getVoucherAmt().toString();
			ipVoucherType = travelRequisitionDataArrayList.get(0).getVoucherType().toString();
			ipStatus = travelRequisitionDataArrayList.get(0).getStatus().toString();
			ipFinalStatus = travelRequisitionDataArrayList.get(0).getFinalStatus().toString();
			ipDocExists = travelRequisitionDataArrayList.get(0).getDocExists().toString();
			// Builds a bordered table with one row per field. Each row has a bold label cell and a
			// value cell holding the field's text exactly as concatenated. For example, a Company
			// value of "ABC" becomes "<tr><td><b>Company</b></td> <td>ABC</td></tr>".
			String HTMLString="<table border = '1' style=\"border-color: #000000 solid; font-size: 14px;" +
					"border-width: 1px;border-collapse: collapse;border-right: #000000 1px solid;\n" +
					"border-top: #000000 1px solid;\n" +
					"border-left: #000000 1px solid;\n" +
					"border-bottom: #000000 1px solid;\">"+
					"<tr><td><b>Company</b></td> <td>"+ipCompany+"</td></tr>"+
					"<tr><td><b>Unit</b></td> <td>"+ipUnit+"</td></tr>"+
					"<tr><td><b>VoucherNo</b></td> <td>"+ipVoucherNo+"</td></tr>"+
					"<tr><td><b>VoucherDate</b></td> <td>"+ipVoucherDate+"</td></tr>"+
					"<tr><td><b>TourStartDate</b></td> <td>"+ipTourStartDate+"</td></tr>"+
					"<tr><td><b>TourEndDate</b></td> <td>"+ipTourEndDate+"</td></tr>"+
					"<tr><td><b>TotalAmt</b></td> <td>"+ipTotalAmt+"</td></tr>"+
					"<tr><td><b>AdvanceAdjAmt</b></td> <td>"+ipAdvanceAdjAmt+"</td></tr>"+
					"<tr><td><b>CreditCardAdjAmt</b></td> <td>"+ipCreditCardAdjAmt+"</td></tr>"+
					"<tr><td><b>VoucherAmt</b></td> <td>"+ipVoucherAmt+"</td></tr>"+
					"<tr><td><b>VoucherType</b></td> <td>"+ipVoucherType+"</td></tr>"+
					"<tr><td><b>Status</b></td> <td>"+ipStatus+"</td></tr>"+
					"<tr><td><b>FinalStatus</b></td> <td>"+ipFinalStatus+"</td></tr>"+
					"<tr><td><b>DocExists</b></td> <td>"+ipDocExists+"</td></tr></table>";
			// A null base URL and a null history URL load the string as standalone HTML in UTF-8.
			voucherDetailWebView.loadDataWithBaseURL(null, HTMLString, mimeType, encoding, null);
		}
		else if (v_type.equals("Paid")){
			voucherTypeTextView.setText("Paid Voucher");
			// Uses the key "paidVoucherDataArrayList". As with the other branches, only the first
			// record is displayed.
			paidVoucherDataArrayList = (ArrayList<PaidVoucherData>) bundle.getSerializable("paidVoucherDataArrayList");
			pCompany = paidVoucherDataArrayList.get(0).getCompany().toString();
			pUnit = paidVoucherDataArrayList.get(0).getUnit().toString();
			pVoucherType = paidVoucherDataArrayList.get(0).getVoucherType().toString();
			pVoucherNo = paidVoucherDataArrayList.get(0).getVoucherNo().toString();
			pVoucherDt = paidVoucherDataArrayList.get(0).getVoucherDt().toString();
			pVoucherAmt = paidVoucherDataArrayList.get(0).getVoucherAmt().toString();
			pPayMode = paidVoucherDataArrayList.get(0).getPayMode().toString();
			pPayToFavour = paidVoucherDataArrayList.get(0).getPayToFavour().toString();
			pPayToBnkAccNo = paidVoucherDataArrayList.get(0).getPayToBnkAccNo().toString();
			pPayToIFSCCode = paidVoucherDataArrayList.get(0).getPayToIFSCCode().toString();
			pPayToBankName = paidVoucherDataArrayList.get(0).getPayToBankName().toString();
			pPrintLocation = paidVoucherDataArrayList.get(0).getPrintLocation().toString();
			pPayLocation = paidVoucherDataArrayList.get(0).getPayLocation().toString();
			pInstrNo = paidVoucherDataArrayList.get(0).getInstrNo().toString();
			pInstrDt = paidVoucherDataArrayList.get(0).getInstrDt().toString();
			// Same table styling as the in-process branch, with fifteen rows in the order the
			// fields are read above.
			String HTMLString="<table border = '1' style=\"border-color: #000000 solid; " +
					" font-size: 14px;" +
					"border-width: 1px;border-collapse: collapse;border-right: #000000 1px solid;\n" +
					"border-top: #000000 1px solid;\n" +
					"border-left: #000000 1px solid;\n" +
					"border-bottom: #000000 1px solid;\">"+
					"<tr><td><b>Company</b></td> <td>"+pCompany+"</td></tr>"+
					"<tr><td><b>Unit</b></td> <td>"+pUnit+"</td></tr>"+
					"<tr><td><b>VoucherType</b></td> <td>"+pVoucherType+"</td></tr>"+
					"<tr><td><b>VoucherNo</b></td> <td>"+pVoucherNo+"</td></tr>"+
					"<tr><td><b>VoucherDt</b></td> <td>"+pVoucherDt+"</td></tr>"+
					"<tr><td><b>VoucherAmt</b></td> <td>"+pVoucherAmt+"</td></tr>"+
					"<tr><td><b>PayMode</b></td> <td>"+pPayMode+"</td></tr>"+
					"<tr><td><b>PayToFavour</b></td> <td>"+pPayToFavour+"</td></tr>"+
					"<tr><td><b>PayToBnkAccNo</b></td> <td>"+pPayToBnkAccNo+"</td></tr>"+
					"<tr><td><b>PayToIFSCCode</b></td> <td>"+pPayToIFSCCode+"</td></tr>"+
					"<tr><td><b>PayToBankName</b></td> <td>"+pPayToBankName+"</td></tr>"+
					"<tr><td><b>PrintLocation</b></td> <td>"+pPrintLocation+"</td></tr>"+
					"<tr><td><b>PayLocation</b></td> <td>"+pPayLocation+"</td></tr>"+
					"<tr><td><b>InstrNo</b></td> <td>"+pInstrNo+"</td></tr>"+
				 	"<tr><td><b>InstrDt</b></td> <td>"+pInstrDt+"</td></tr></table>";
			voucherDetailWebView.loadDataWithBaseURL(null, HTMLString, mimeType, encoding, null);
		}else if(v_type.equals("UnsettleAdv")){
			voucherTypeTextView.setText("UnSettle Advances");
			// Unlike the other two branches, the extra key here is "UnsettleAdvanceData" rather
			// than a name ending in ArrayList, so the sender has to use this exact key.
			unsettleAdvanceDataArrayList = (ArrayList<UnsettleAdvanceData>) bundle.getSerializable("UnsettleAdvanceData");
			unCompany = unsettleAdvanceDataArrayList.get(0).getV_Company().toString();
			unUnit = unsettleAdvanceDataArrayList.get(0).getV_Unit().toString();
			unVoucherNo = unsettleAdvanceDataArrayList.get(0).getV_VoucherNo().toString();
			unVoucherDate = unsettleAdvanceDataArrayList.get(0).getV_VoucherDate().toString();
			unTourStartDate = unsettleAdvanceDataArrayList.get(0).getV_TourStartDate().toString();
			unTourEndDate = unsettleAdvanceDataArrayList.get(0).getV_TourEndDate().toString();
			unTotalAmt = unsettleAdvanceDataArrayList.get(0).getV_TotalAmt().toString();
			unAdvanceAdjAmt = unsettleAdvanceDataArrayList.get(0).getV_AdvanceAdjAmt().toString();
			unCreditCardAdjAmt = unsettleAdvanceDataArrayList.get(0).getV_CreditCardAdjAmt().toString();
			unVoucherAmt = unsettleAdvanceDataArrayList.get(0).getV_VoucherAmt().toString();
			unVoucherType = unsettleAdvanceDataArrayList.get(0).getV_VoucherType().toString();
			unStatus = unsettleAdvanceDataArrayList.get(0).getV_Status().toString();
			unFinalStatus = unsettleAdvanceDataArrayList.get(0).getV_FinalStatus().toString();
			unDocExists = unsettleAdvanceDataArrayList.get(0).getV_DocExists().toString();
			// The padding spaces inside the bold labels are collapsed by HTML whitespace rules.
			// These labels therefore render the same as the unpadded ones in the other branches.
			String HTMLString="<table border = '1' style=\""+
							  "border-color: #000000 solid; "+
							  " font-size: 14px;"+
							  "border-width: 1px;border-collapse: collapse;border-right: #000000 1px solid;\n"+
							  "border-top: #000000 1px solid;\n"+
							  "border-left: #000000 1px solid;\n"+
							  "border-bottom: #000000 1px solid;\">"+
							  "<tr><td><b>Company</b></td> <td>"+unCompany+"</td></tr>"+
							  "<tr><td><b>Unit</b></td> <td>"+unUnit+"</td></tr>"+
							  "<tr><td><b>VoucherNo       </b></td><td>"+unVoucherNo+"</td></tr>"+
							  "<tr><td><b>VoucherDate     </b></td><td>"+unVoucherDate+"</td></tr>"+
							  "<tr><td><b>TourStartDate   </b></td><td>"+unTourStartDate+"</td></tr>"+
							  "<tr><td><b>TourEndDate     </b></td><td>"+unTourEndDate+"</td></tr>"+
							  "<tr><td><b>TotalAmt        </b></td><td>"+unTotalAmt+"</td></tr>"+
							  "<tr><td><b>AdvanceAdjAmt   </b></td><td>"+unAdvanceAdjAmt+"</td></tr>"+
							  "<tr><td><b>CreditCardAdjAmt</b></td><td>"+unCreditCardAdjAmt+"</td></tr>"+
							  "<tr><td><b>VoucherAmt      </b></td><td>"+unVoucherAmt+"</td></tr>"+
							  "<tr><td><b>VoucherType     </b></td><td>"+unVoucherType+"</td></tr>"+
							  "<tr><td><b>Status          </b></td><td>"+unStatus+"</td></tr>"+
							  "<tr><td><b>FinalStatus     </b></td><td>"+unFinalStatus+"</td></tr>"+
							  "<tr><td><b>DocExists       </b></td><td>"+unDocExists+"</td></tr></table>";
			voucherDetailWebView.loadDataWithBaseURL(null, HTMLString, mimeType, encoding, null);
		}
	}

	/**
	 * Filled only when v_type is "UnsettleAdv". In every other case these fields stay null.
	 */
	String unUnit;
	String unVoucherNo;
	String unVoucherDate;
	String unTourStartDate;
	String unTourEndDate;
	String unTotalAmt;
	String unAdvanceAdjAmt;
	String unCreditCardAdjAmt;
	String unVoucherAmt;
	String unVoucherType;
	String unStatus;
	String unFinalStatus;
	String unDocExists;
	String unCompany;
	/**
	 * The deserialized list from the extras. Only its first element is used.
	 */
	ArrayList<UnsettleAdvanceData>unsettleAdvanceDataArrayList;

	/**
	 * Filled only when v_type is "Paid". Each field holds the toString() of the matching getter on
	 * the first PaidVoucherData.
	 */
	String pCompany;
	String pUnit;
	String pVoucherType;
	String pVoucherNo;
	String pVoucherDt;
	String pVoucherAmt;
	String pPayMode;
	String pPayToFavour;
	String pPayToBnkAccNo;
	String pPayToIFSCCode;
	String pPayToBankName;
	String pPrintLocation;
	String pPayLocation;
	String pInstrNo;
	String pInstrDt;
	ArrayList<PaidVoucherData> paidVoucherDataArrayList;

	/**
	 * Filled only when v_type is "InProcess", from the first TravelRequisitionData in the list.
	 */
	String ipCompany;
	String ipUnit;
	String ipVoucherNo;
	String ipVoucherDate;
	String ipTourStartDate;
	String ipTourEndDate;
	String ipTotalAmt;
	String ipAdvanceAdjAmt;
	String ipCreditCardAdjAmt;
	String ipVoucherAmt;
	String ipVoucherType;
	String ipStatus;
	String ipFinalStatus;
	String ipDocExists;
	ArrayList<TravelRequisitionData> travelRequisitionDataArrayList;

	/**
	 * Looks up the views declared in the layout. It must be called after setContentView, or
	 * findViewById returns null and the calls on closeImgButton throw.
	 */
	public void FN_Control()
	{
		linearMain                         = (LinearLayout)findViewById(R.id.linearMain);
		/*
		*****************************Initializing And Control***************************************
		*/
		voucherTypeTextView = (TextView)findViewById(R.id.voucherTypeTextView);
		//HTMLWebView
		voucherDetailWebView = (WebView)findViewById(R.id.voucherDetailWebView);
		/*
		********************************************************************************************
		*/
		closeImgButton = (ImageButton)findViewById(R.id.closeImgButton);
		// The close icon is drawn from ic_close_24dp with the white colour resource, passed
		// through GeneralScreenMode.settingIconsColor.
		closeImgButton.setImageDrawable(generalScreenMode.settingIconsColor(R.drawable.ic_close_24dp,R.color.white));
		//Close Click
		closeImgButton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Ending the activity returns to the screen that launched it. No result is set.
				finish();
			}
		});
	}


}
