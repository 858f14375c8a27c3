package com.eldenex.UnoPackage;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import androidx.appcompat.app.AppCompatActivity;
import com.eldenex.Class.AdvanceData;
import com.eldenex.Class.EmployeeExpHdrData;
import com.eldenex.Class.ExpensesData;
import com.eldenex.Class.GlobalVariable;
import com.eldenex.Class.PayModeData;
import com.eldenex.Class.PaymentData;
import com.eldenex.Class.ScanFileData;
import com.eldenex.Class.TravelRequisition_Interface;
import com.eldenex.dialog.PaymentDetails;
import com.eldenex.library.BetterSpinner;
import com.eldenex.library.DateValidator;
import com.eldenex.library.GeneralScreenMode;
import java.util.ArrayList;
import java.util.List;

public class TravelRequisition_Activity extends AppCompatActivity implements
		View.OnClickListener,TravelRequisition_Interface{

	GeneralScreenMode generalScreenMode;
	GlobalVariable globalVariable;
	DateValidator dateValidator;
	EmployeeExpHdrData employeeExpHdrData;
	String m_savetype,m_action;
	ArrayList<PaymentData> paymentDatasList= new ArrayList<>();
	ArrayList<ExpensesData> expensesDataArrayList= new ArrayList<>();
	ArrayList<AdvanceData> advanceDataArrayList= new ArrayList<>();
	ArrayList<ScanFileData> scanFileDataArrayList= new ArrayList<>();
	ArrayList<PayModeData> payModeDataArrayList= new ArrayList<>();
	EditText txttrno,txtdate,txtstartdate,txtenddate,txtstarttime,txtendtime;
	BetterSpinner spn_advrequired;
	EditText txtexistTRNo;
	View view_snackbar;
	String V_Mode="",V_VoucherType="",V_Advrequired="",V_UserId="";
	EditText txt_totamt,txt_advadjamt,txt_crdcardadjamt,txt_netpayamt;
	String P_tourStartDt,P_tourEndDt;
	String P_UserId;
	String P_action,P_trNo="",P_trDate="",P_WithTRNo;

	double V_ToAmt=0,V_AdvAdjAmt=0,V_CrdCardAdjAmt=0,V_NetPayAmt=0;
	String V_VoucherstartTime="",V_VoucherEndTime="";
	boolean igonreSaveAlert;

	public void OnConfirm_click(View v, String userId) {
		txttrno.setError(null);
		txtdate.setError(null);
		txtstartdate.setError(null);
		txtenddate.setError(null);
		spn_advrequired.setError(null);
		txtexistTRNo.setError(null);

		try {
			boolean valcnt = true;
			if(V_Mode.toLowerCase().equals("modify")|| V_Mode.toLowerCase().equals("appove")|| V_Mode.toLowerCase().equals("cancel")){
				if(!generalScreenMode.isEmptytxt(txttrno)){
					txttrno.setError("Required");
					txttrno.requestFocus();
				}
			}

			if(V_VoucherType.toUpperCase().toString().equals("EMPAD")){
				if(!generalScreenMode.isEmptytxt(txtdate)){
					txtdate.setError("Required");
					txtstartdate.requestFocus();
					valcnt = false;
				}
				if(!generalScreenMode.isEmptytxt(txtstartdate)){
					txtstartdate.setError("Required");
					txtstartdate.requestFocus();
					valcnt = false;
				}else{
					if(dateValidator.IscompareDate(txtdate.getText().toString(),txtstartdate.getText().toString(),"Date","dd/MM/yyyy")==-1) {
						txtstartdate.setError("Tour StartDate Is less than CurrentDate...");
						txtstartdate.requestFocus();
						valcnt = false;
					}
				}

				if(!generalScreenMode.isEmptytxt(txtenddate)){
					txtenddate.setError("Required");
					txtstartdate.requestFocus();
					valcnt = false;
				}else if(generalScreenMode.isEmptytxt(txtstartdate)&&generalScreenMode.isEmptytxt(txtenddate)){
					if(dateValidator.IscompareDate(P_trDate,txtenddate.getText().toString(),"Date","dd/MM/yyyy")==-1) {
						txtenddate.setError("Tour Endate cannot less than CurrentDate...");
						txtenddate.requestFocus();
					}else if(dateValidator.IscompareDate(txtstartdate.getText().toString(),txtenddate.getText().toString(),"Date","dd/MM/yyyy")==-1) {
						txtenddate.setError("Tour Endate cannot less than Tour StartDate..."); 
						txtenddate.requestFocus();
					}else {				
						txtenddate.setError(null);
					}			
				}
				
				if(V_Advrequired.trim().toLowerCase().equals("")){
					spn_advrequired.setError("Select Advance Required...");
					spn_advrequired.requestFocus();
					valcnt = false;
				}else if(V_Advrequired.toLowerCase().equals("y")){
					if(expensesDataArrayList.size() > 0 ) {
						ExpensesData et=expensesDataArrayList.get(0);
						Log.e("getV_Amount",String.valueOf(et.getV_Amount()));
						if(expensesDataArrayList.size() > 0 && (et.getV_Amount()<Double.parseDouble("0") || et.getV_Amount() == Double.parseDouble("0"))){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Advance Amount Cannot be Zero...");
							valcnt = false;
						}
					}else{
						generalScreenMode.ShowErrorMesg(view_snackbar,"Add Expenses Details...");
						return;
					}
				}else{					
					if(expensesDataArrayList.size() > 0 ){
						ExpensesData et=expensesDataArrayList.get(0);
						Log.e("getV_Amount",String.valueOf(et.getV_Amount()));

						if(expensesDataArrayList.size() > 0 && et.getV_Amount() > Double.parseDouble("0")){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Advance Amount Should be Zero...");
							valcnt = false;
						}
					}else{
						generalScreenMode.ShowErrorMesg(view_snackbar,"Add Expenses Details...");
						return;
					}
				}
			}


			if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
				if(!generalScreenMode.isEmptytxt(txtdate)){
					txtdate.setError("Required");
					txtstartdate.requestFocus();
					valcnt = false;
				}
				if(!generalScreenMode.isEmptytxt(txtstartdate)){
					txtstartdate.setError("Required");
					txtstartdate.requestFocus();
					valcnt = false;
				}else{
					if(dateValidator.IscompareDate(P_trDate,txtstartdate.getText().toString(),"Date","dd/MM/yyyy")==1) {
						txtstartdate.setError("StartDate cannot be greater than CurrentDate...");
						txtstartdate.requestFocus();
						valcnt = false;
					}
				}
				//txtenddate
				if(!generalScreenMode.isEmptytxt(txtenddate)){
					txtenddate.setError("Required");
					txtenddate.requestFocus();
					valcnt = false;
				}else {
					if(dateValidator.IscompareDate(txtstartdate.getText().toString(),txtenddate.getText().toString(),
							"DateTime","dd/MM/yyyy")==-1) {
						txtenddate.setError("TourEnd Date cannot be less than Tour StartDate...");
						txtenddate.requestFocus();
						return;
					}else {
						txtenddate.setError(null);
					}
				}

				//TRMandatetory
				if(employeeExpHdrData.getTRMandatetory().toString().toUpperCase().equals("Y")){
					if(txtexistTRNo.getText().length()==0){
						txtexistTRNo.setError("Required");
						txtexistTRNo.requestFocus();
						valcnt = false;
					}
				}

				Log.e("txtexistTRNo",txtexistTRNo.getEditableText().toString());

				if(advanceDataArrayList.size()>0){
					for (int i = 0; i < advanceDataArrayList.size(); i++) {
						if(txtexistTRNo.getText().toString().trim().length()==0){

						}else{
							Log.e("true","======================");

							if(txtexistTRNo.getText().toString().equals(advanceDataArrayList.get(i).getV_TrNo())){
								if((Double.parseDouble(txt_totamt.getText().toString())-Double.parseDouble(txt_crdcardadjamt.getText().toString())) >
										advanceDataArrayList.get(i).getV_BalAdvance() && advanceDataArrayList.get(i).getV_BalAdvance()!=
										advanceDataArrayList.get(i).getV_CurAdjAmount()){
									generalScreenMode.ShowErrorMesg(view_snackbar,"Adjust With TrNo "+txtexistTRNo.getText().toString()+" First...");
									return;
								}
							}
						}
					}
				}
				P_WithTRNo = txtexistTRNo.getText().toString();
			}else if(V_VoucherType.toUpperCase().toString().equals("EMPAD")){

				if(!generalScreenMode.isEmptytxt(txtdate)){
					txtdate.setError("Required");
					txtstartdate.requestFocus();
					valcnt = false;
				}

				if(!generalScreenMode.isEmptytxt(txtstartdate)){ 
					txtstartdate.setError("Required");
					txtstartdate.requestFocus();
					valcnt = false;
				}else{
					if(dateValidator.IscompareDate(P_trDate,txtstartdate.getText().toString(),"Date","dd/MM/yyyy")==-1) {
						txtstartdate.setError("StartDate cannot be less than CurrentDate...");
						txtstartdate.requestFocus();
						valcnt = false;
					}
				}

				if(!generalScreenMode.isEmptytxt(txtenddate)){
					txtenddate.setError("Required");
					txtenddate.requestFocus();
					valcnt = false;
				}else {
					if(dateValidator.IscompareDate(P_trDate,txtenddate.getText().toString(),"Date","dd/MM/yyyy")==-1) {
						txtenddate.setError("EndDate cannot be less than CurrentDate...");
						txtenddate.requestFocus();
						valcnt = false;
					}
				}

				if(generalScreenMode.isEmptytxt(txtstartdate)&&generalScreenMode.isEmptytxt(txtenddate)) {
					if(dateValidator.IscompareDate(txtstartdate.getText().toString(),txtenddate.getText().toString(),"Date","dd/MM/yyyy")==-1) {
						txtenddate.setError("Tour Endate cannot be less than Tour StartDate..."); 
						txtenddate.requestFocus();
						valcnt = false;
					}else {
						txtenddate.setError(null);
					}
				}

			}

			String P_StartDt="",P_EndDt="";
			if(expensesDataArrayList.size() == 0){
				generalScreenMode.ShowErrorMesg(view_snackbar,"Add Expenses Details...");
				return;
			}else{
				for (int i = 0; i < expensesDataArrayList.size(); i++) {
					if(V_VoucherType.toUpperCase().equals("EMP")){
						P_StartDt=generalScreenMode.Get_DateFormat(txtstartdate.getText().toString(), "dd/mm/yyyy", "dd/MM/yyyy");
						P_EndDt=generalScreenMode.Get_DateFormat(txtenddate.getText().toString(), "dd/mm/yyyy", "dd/MM/yyyy");
					}else if(V_VoucherType.toUpperCase().equals("EMPTR")){
						P_StartDt=generalScreenMode.Get_DateFormat(txtstartdate.getText().toString(), "dd/MM/yyyy", "dd/MM/yyyy");
						P_EndDt=generalScreenMode.Get_DateFormat(txtenddate.getText().toString(), "dd/MM/yyyy", "dd/MM/yyyy");
					}

					if(V_VoucherType.toUpperCase().equals("EMPTR")){
						if(dateValidator.IscompareDate(P_StartDt,expensesDataArrayList.get(i).getV_StartDate(),"Date","dd/MM/yyyy")==-1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
						if(dateValidator.IscompareDate(P_EndDt,expensesDataArrayList.get(i).getV_StartDate(),"Date","dd/MM/yyyy")==1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
						if(dateValidator.IscompareDate(P_StartDt,expensesDataArrayList.get(i).getV_EndDate(),"Date","dd/MM/yyyy")==-1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
						if(dateValidator.IscompareDate(P_EndDt,expensesDataArrayList.get(i).getV_EndDate(),"Date","dd/MM/yyyy")==1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
					}else if(V_VoucherType.toUpperCase().equals("EMP")){
						if(dateValidator.IscompareDate(P_StartDt,expensesDataArrayList.get(i).getV_StartDate(),"Date","yyyymm")==-1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
						if(dateValidator.IscompareDate(P_EndDt,expensesDataArrayList.get(i).getV_StartDate(),"Date","yyyymm")==1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
						if(dateValidator.IscompareDate(P_StartDt,expensesDataArrayList.get(i).getV_EndDate(),"Date","yyyymm")==-1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
						if(dateValidator.IscompareDate(P_EndDt,expensesDataArrayList.get(i).getV_EndDate(),"Date","yyyymm")==1){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Expenses Start and End Date not in Range...");
							return;
						}
					}
				}
			}

			//Scan required
			boolean valid = false;
			if(P_action != null){
				if((V_VoucherType.toUpperCase().equals("EMPTR") && (P_action.toUpperCase().equals("IA") || P_action.toUpperCase().equals("EA") || P_action.toUpperCase().equals("A"))) || (V_VoucherType.toUpperCase().equals("EMPAD") || V_VoucherType.toUpperCase().equals("EMP"))){
					valid = true;
				}else{
					valid = false;
				}
			}
			if(valid == true){
				for (int i = 0; i < expensesDataArrayList.size(); i++) {
					if(expensesDataArrayList.get(i).getV_hdnScanAttach().toUpperCase().equals("Y")){
						String V_ExpSubCat=expensesDataArrayList.get(i).getV_ExpSubCate().toUpperCase().toString();

						if(scanFileDataArrayList.size() == 0){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Attach scan Document for "+expensesDataArrayList.get(i).getV_ExpDescr()+"  is mandatory...");
							return;
						}else{
							boolean Attachfound=false;
							for (int j = 0; j < scanFileDataArrayList.size(); j++) {
								if(scanFileDataArrayList.get(j).getV_DocCate().toUpperCase().equals(V_ExpSubCat)){
									Attachfound=true;
								}
							}
							if(!Attachfound){
								generalScreenMode.ShowErrorMesg(view_snackbar,"Attach scan Document for "+expensesDataArrayList.get(i).getV_ExpDescr()+" is mandatory...");
								return;
							}
						}
					}
				}
			}

			V_NetPayAmt = Double.parseDouble(txt_netpayamt.getText().toString());

			if(V_VoucherType.toUpperCase().equals("EMPTR") || V_VoucherType.toUpperCase().equals("EMP")){
				if(V_NetPayAmt < 0.00){
					generalScreenMode.ShowErrorMesg(view_snackbar,"Net Payable Amt Should be greater or equal to Zero...");
					return;
				}
			}
			if(paymentDatasList.size()==0){
				if(V_NetPayAmt !=0.00 && !V_Advrequired.toLowerCase().equals("n")){
					generalScreenMode.ShowErrorMesg(view_snackbar,"Add Payment Details...");
					return;
				}
			}else{
				List<String> details = new ArrayList<>();
				for (int i = 0; i < paymentDatasList.size(); i++) {
					details.add(paymentDatasList.get(i).getPaymentMode());
					paymentDatasList.get(i).getAmount();
				}

				for (int j = 0; j < paymentDatasList.size(); j++) {
					if(paymentDatasList.get(j).getPaymentMode().toString().toUpperCase().equals("CASH")){
						if(paymentDatasList.get(j).getAmount() > 20000.00){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Payment Amount Should not be greater than 20000.00 For Cash mode.");
							return;
						}
					}
				}

				if(paymentDatasList.get(0).getPaymentMode().equals("NEFT")){
					if(paymentDatasList.get(0).getAccountNo().equals("")){
						generalScreenMode.ShowErrorMesg(view_snackbar,"Select Account Number");
						return;
					}
				}
			}

			//Attach Doc Scan File Exist Or Not If Temp Added
			for (int j = 0; j < scanFileDataArrayList.size(); j++) {
				if(scanFileDataArrayList.get(j).getV_Mode().toUpperCase().equals("TEMP")){
					if(scanFileDataArrayList.get(j).getV_FileName().contains(".pdf")){
						String uristring=scanFileDataArrayList.get(j).getV_uristring();

						if(!generalScreenMode.FN_checkURIExist(getApplicationContext(),uristring)){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Attach Document "+scanFileDataArrayList.get(j).getV_FileName().toString()+" File Not Found...");
							return;
						}
					}else{
						if(!generalScreenMode.FN_CheckFileExist(scanFileDataArrayList.get(j).getV_FilePath())){
							generalScreenMode.ShowErrorMesg(view_snackbar,"Attach Document "+scanFileDataArrayList.get(j).getV_FileName().toString()+" File Not Found...");
							return;
						}
					}
				}
			}


			if(valcnt){
				Log.e("Success","true");
				P_trNo=txttrno.getText().toString();
				P_trDate=txtdate.getText().toString();
				if(P_action.toUpperCase().equals("E") && P_trNo.equalsIgnoreCase("")){
					P_action="I";
					if(V_Mode.toLowerCase().equals("modify")){
						V_Mode="Add";
					}
				}

				if(V_VoucherType.toUpperCase().toString().equals("EMPTR")){
					P_tourStartDt=txtstartdate.getText().toString();
					V_VoucherstartTime=txtstarttime.getText().toString();
					P_tourEndDt=txtenddate.getText().toString();
					V_VoucherEndTime=txtendtime.getText().toString();
					Log.e("V_VoucherstartTime",V_VoucherstartTime);
					Log.e("V_VoucherEndTime",V_VoucherEndTime);
				}else if(V_VoucherType.toUpperCase().toString().equals("EMPAD")){

					P_tourStartDt=txtstartdate.getText().toString();
					V_VoucherstartTime="";
					P_tourEndDt=txtenddate.getText().toString();
					V_VoucherEndTime="";
					Log.e("V_VoucherstartTime",V_VoucherstartTime);
					Log.e("V_VoucherEndTime",V_VoucherEndTime);
				}

				V_ToAmt=Double.parseDouble(txt_totamt.getText().toString());
				V_AdvAdjAmt=Double.parseDouble(txt_advadjamt.getText().toString());
				V_CrdCardAdjAmt=Double.parseDouble(txt_crdcardadjamt.getText().toString());
				P_UserId=V_UserId.toString();
				
				Log.e("Step 1","====================");
				String P_TxtMessage="";
				for (int i = 0; i < expensesDataArrayList.size(); i++) {
					if(expensesDataArrayList.get(i).getV_LodgingAlert().toString().toUpperCase().equals("Y")){
						P_TxtMessage+=expensesDataArrayList.get(i).getV_ExpDescr().toString()+","; 
					}
				}

				if(V_VoucherType.toUpperCase().toString().equals("EMPAD") && V_Advrequired.toUpperCase().equals("Y")){
					Log.e("getUnsettleADvFlg",globalVariable.getUnsettleADvFlg().toUpperCase());
					if(globalVariable.getUnsettleADvFlg().toUpperCase().equals("Y")){
						if(!V_Mode.toUpperCase().equals("CANCEL")){
							ConfirmAlert("UnSetteled advances can not be greater than 3",userId);
						}else{
							SaveAlert(userId);
						}
					}else{
						SaveAlert(userId);
					}
				}else{
					if(igonreSaveAlert && V_VoucherType.toUpperCase().toString().equals("EMPTR")){
						m_savetype="CONTINUE";
						m_action = P_action;
						Execution(m_action);
					}else{
						SaveAlert(userId);
					}
				}
			}
		} catch (Exception e) {
			Log.e("OnConfirm",e.toString());
			generalScreenMode.ShowErrorMesg(view_snackbar,e.toString());
		}
	}

	public void callPaymentDet(int pos){
		try {
			PaymentData data = paymentDatasList.get(pos);
			Intent intent = new Intent(TravelRequisition_Activity.this, PaymentDetails.class);
			intent.putExtra("Mode", V_Mode);
			intent.putExtra("Index", pos);
			intent.putExtra("data", "Exist");
			intent.putExtra("Action", V_Mode);
			intent.putExtra("amount", "");
			intent.putExtra("paymentData", data);
			intent.putExtra("VoucherType", V_VoucherType);
			intent.putExtra("PayModeDataList", payModeDataArrayList);
			startActivityForResult(intent, 3);
			generalScreenMode.Animation(3);
		}catch (Exception e){
			Log.e("callPaymentDet",e.toString());
		}
	}
	
}
