/*
 * Wraps the app's login and account requests to the server: each public method builds a JSON body,
 * posts it to GeneralScreenMode.SOAP_ADDRESS plus a method name through WebService, and reads the
 * first row of the reply's TABLE0 array. Results come back as strings, with "1001" meaning success
 * and otherwise a server message or an exception's text. Login gets a token through MBToken for
 * most actions, then FN_ReadJsonData copies the user's profile into the application-wide
 * GlobalVariable and MB_UserAccessModule replaces the local menu table with the user's rights. The
 * field Result is shared scratch state that several methods overwrite before returning it.
 */
package com.eldenex.WebService;

import android.content.Context;
import android.database.Cursor;
import android.util.Log;

import com.eldenex.Class.GlobalVariable;
import com.eldenex.System.Internet_Connection;
import com.eldenex.database.MenuListTable;
import com.eldenex.library.GeneralScreenMode;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class LoginService {
	WebService webService;
	Context context;
	Internet_Connection internet_connection;
	GeneralScreenMode generalScreenMode;
	/**
	 * Holds the application object; login results are stored here so other parts of the app can
	 * read them after this service returns.
	 */
	GlobalVariable globalVariable;
	final int TimeOut = 8000;
	/**
	 * Shared return slot written by MBToken, both JSON readers, MB_MPIN, MBForgotPassword and, on
	 * failure, MBChangePassword; a method that leaves it unassigned returns the previous call's
	 * value.
	 */
	String Result = null;
	/**
	 * Filled only by MBChangePassword; it is created once per instance, and each call appends to
	 * it.
	 */
	ArrayList<String> arrayListResult=new ArrayList<String>();

	public LoginService(Context context) {
		super();
		this.context = context;
		this.webService = new WebService(this.context);
		this.generalScreenMode = new GeneralScreenMode(this.context);
		this.internet_connection = new Internet_Connection(this.context);
		// The application object must be a GlobalVariable, otherwise this cast throws
		// ClassCastException and construction fails.
		this.globalVariable = (GlobalVariable) this.context
				.getApplicationContext();

	}

	/**
	 * Requests a token for the given id and stores it in GlobalVariable. Returns "1001" when the
	 * row has TOKEN, else its MESSAGE, else its ERROR, or the exception text if the request or
	 * parsing fails; callers check for "1001" before going on.
	 */
	private String MBToken(String P_userId) {
		try {

			String METHOD_NAME = "MBToken";
			String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;
			JSONObject httppostLocation = new JSONObject();

			httppostLocation.put("P_userId", P_userId);

			String postData = httppostLocation.toString();

			Result = webService.FN_GetDataFromService(URL, postData);
			JSONObject jsonObject = new JSONObject(Result);
			// Only row 0 of TABLE0 is read; an empty array throws, and the exception text becomes
			// the result.
			JSONArray jsontable = jsonObject.getJSONArray("TABLE0");
			JSONObject jsonData = jsontable.getJSONObject(0);
			if (jsonData.has("TOKEN")) {
				globalVariable.setV_TokenId(jsonData.getString("TOKEN"));
				Result = "1001";
			} else {

				if (jsonData.has("MESSAGE")) {
					Result = jsonData.getString("MESSAGE");

				} else {
					// When neither TOKEN nor MESSAGE is present and ERROR is also missing,
					// getString throws JSONException, which the catch below turns into the result.
					Result = jsonData.getString("ERROR");
				}
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			Result = ex.toString();
		}


		return Result;

	}
	
	
	/**
	 * Runs a two-step login: a token step chosen by P_Action, then the MBLoginEncryption call,
	 * whose reply FN_ReadJsonData turns into the session. Returns "1001" on full success, or the
	 * failing step's message or exception text.
	 */
	public String Login(String P_Action, String P_userId, String P_pwd,
			String P_MPIN, String P_Unit, String P_VersionCode,
			String P_VersionName, String P_SdkVersion, String P_SessionId) {
		String LoginResult;
		try {

			// USER and LTIME request a token for the user id, MPIN and THUMB for the device IMEI
			// value, LOTP skips the token step, and any other action yields "" so the login call
			// is never made. A null P_Action throws here, and the catch returns its text.
			switch(P_Action){
            case "USER":
            	LoginResult = MBToken(P_userId); 
                break; 
            
            case "MPIN":
            	LoginResult = MBToken(generalScreenMode.FN_GetIMEINO().toString());
            	break;
            
            case "THUMB":
            	LoginResult = MBToken(generalScreenMode.FN_GetIMEINO().toString());
            	break;
            
            case "LTIME":
            	LoginResult = MBToken(P_userId);
            	break;
           
            case "LOTP":
            	LoginResult = "1001";
            	break;

            default:
            	LoginResult = "";
            	break;
            }
			
			
			
			// Only a successful token step goes on; otherwise the token step's message is returned
			// unchanged.
			if (LoginResult.equals("1001")) {
				
				String METHOD_NAME = "MBLoginEncryption";
				String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;
				Log.e("newcheckurl1 == ", URL);
				
			
			JSONObject httppostLocation = new JSONObject();

			httppostLocation.put("P_Action", P_Action);
			httppostLocation.put("P_MPIN", P_MPIN);
			httppostLocation.put("P_userId", P_userId);
			httppostLocation.put("P_pwd", P_pwd);
			httppostLocation.put("P_Unit", P_Unit);
			httppostLocation.put("P_VersionCode", P_VersionCode);
			httppostLocation.put("P_VersionName", P_VersionName);
			httppostLocation.put("P_SdkVersion", P_SdkVersion);
			httppostLocation.put("P_IMEINO", generalScreenMode.FN_GetIMEINO());
			httppostLocation.put("P_SessionId", P_SessionId);

			String postData = httppostLocation.toString();
			String response = webService.FN_GetDataFromService(URL, postData);
			Log.e("newcheckurl3 == ", "response received");
			// None of the login actions is handled specially in FN_ReadJsonData, so a "1001" reply
			// reaches its final branch, which fills GlobalVariable and reloads menu rights.
			LoginResult = FN_ReadJsonData(P_Action, P_userId, response);
			}

		} catch (Exception ex) {
			ex.printStackTrace();
			LoginResult = ex.toString();
		}

		return LoginResult;
		
	}

	/**
	 * Posts the action, user id and unique id to MB_QRCodeScan with no token step and passes the
	 * reply to FN_ReadJsonData, so the result's meaning depends on P_Action as handled there.
	 */
	public String LoginByQRcode(String P_Action, String P_userId,String uniqueId) {
		String QrResult;
		try {
	
			String METHOD_NAME = "MB_QRCodeScan";
			String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;
			
			
			
			JSONObject httppostLocation = new JSONObject();

			httppostLocation.put("P_Action", P_Action);
			httppostLocation.put("P_userId", P_userId);
			httppostLocation.put("P_UniqueId", uniqueId);

			String postData = httppostLocation.toString();
			String response = webService.FN_GetDataFromService(URL, postData);


			QrResult = FN_ReadJsonData(P_Action, P_userId, response);

		} catch (Exception ex) {
			ex.printStackTrace();
			QrResult = ex.toString();
		}

		return QrResult;
	}

	/**
	 * Sends document, seller GST and voucher numbers to the QRCode method; FN_ReadValidateJsonData
	 * then returns the raw reply, the first row as JSON text, or an error string.
	 */
	public String QRCodeValidation(String Action, String P_DocNumber,
								   String P_SellerGSTNumber, String P_VoucherNumber) {
		ArrayList<String> arrayListQrDetail=new ArrayList<String>();
		String ValidationResult;
		try {

			String METHOD_NAME = "QRCode";
			String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;


			JSONObject httppostLocation = new JSONObject();

			httppostLocation.put("P_Action", Action);
			httppostLocation.put("P_DocNumber", P_DocNumber);
			httppostLocation.put("P_SellerGSTNumber", P_SellerGSTNumber);
			httppostLocation.put("P_VoucherNumber", P_VoucherNumber);


			String postData = httppostLocation.toString();

			String response = webService.FN_GetDataFromService(URL, postData);

			// Empty action and user id are passed because FN_ReadValidateJsonData never reads
			// them.
			ValidationResult = FN_ReadValidateJsonData("", "", response);

		} catch (Exception ex) {
			ex.printStackTrace();
			ValidationResult = ex.toString();
		}

		return ValidationResult;
	}
	/**
	 * Posts the scanned invoice fields to MBQrCode. The result depends on P_Action in
	 * FN_ReadJsonData: "V" returns the raw reply and "SV" returns the first row as JSON text.
	 */
	public String ScanQRcode(String P_Action, String P_userId,
			String P_EncodedData, String P_SellerGst,
			String P_BuyerGst, String P_DocNo, String P_DocTyp, String P_DocDt, String P_TotalInvVal,String P_ItemCnt,String P_MainHSNCode,String P_Irn,String P_IrnDt) {

		String ScanResult;
		try{
		
		
			String METHOD_NAME = "MBQrCode";
			String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;
			
			
		JSONObject httppostLocation = new JSONObject();

		httppostLocation.put("P_Action", P_Action);
		
		httppostLocation.put("P_userId", P_userId);
		httppostLocation.put("P_EncodedData", P_EncodedData);
		httppostLocation.put("P_SellerGst", P_SellerGst);
		httppostLocation.put("P_BuyerGst", P_BuyerGst);
		httppostLocation.put("P_DocNo", P_DocNo);
		httppostLocation.put("P_DocTyp", P_DocTyp);
		httppostLocation.put("P_DocDt", P_DocDt);
		httppostLocation.put("P_TotalInvVal", P_TotalInvVal);
		httppostLocation.put("P_ItemCnt", P_ItemCnt);
		httppostLocation.put("P_MainHSNCode", P_MainHSNCode);
		httppostLocation.put("P_Irn", P_Irn);
		httppostLocation.put("P_IrnDt", P_IrnDt);



		String postData = httppostLocation.toString();

		
		String response = webService.FN_GetDataFromService(URL, postData);

		ScanResult = FN_ReadJsonData(P_Action, P_userId, response);
				
			
		} catch (Exception ex) {
			ex.printStackTrace();
			ScanResult = ex.toString();
		}
		
		
		return ScanResult;
	}
	
	/**
	 * Returns the raw reply if it contains the text "1002" anywhere; otherwise returns the first
	 * TABLE0 row as JSON text when its SellerGstin is non-empty, or the exception text if parsing
	 * fails or the key is missing.
	 */
	public String FN_ReadValidateJsonData(String P_Action, String P_userId, String P_Result) {
		try {

			if(P_Result.contains("1002")){
				Result = P_Result;
			}
			else{
				JSONObject jsonObject = new JSONObject(P_Result);
				JSONArray jsontable = jsonObject.getJSONArray("TABLE0");
				JSONObject jsonData = jsontable.getJSONObject(0);


				String sellerGstin = jsonData.getString("SellerGstin");
				// When SellerGstin is empty, Result is not assigned in this branch, so the value
				// left by an earlier call on this instance is returned.
				if (sellerGstin.length() != 0) {
					Result= jsonData.toString();
				}
			}
		} catch (Exception ex) {
			Log.e("JSONObject", ex.toString());
			Result = ex.toString();
		}


		return Result;
		
	}


	
	/**
	 * Interprets a service reply by P_Action and returns "1001" on success, otherwise the server's
	 * MESSAGE or the exception text; "V" and "SV" return data instead of a status.
	 */
	private String FN_ReadJsonData(String P_Action, String P_userId, String P_Result) {
		try {

			// Action "V" skips parsing entirely and hands back the reply as it is.
			if(P_Action.equals("V")){
				Result = P_Result;
			}
			else{
			JSONObject jsonObject = new JSONObject(P_Result);
			JSONArray jsontable = jsonObject.getJSONArray("TABLE0");
			JSONObject jsonData = jsontable.getJSONObject(0);

			if(P_Action.equals("SV")){
				
				Result = jsonData.toString();
			}
			else{
				
			
			
			//Create json for check Result
			String Result1=jsonData.getString("RESULT");
			// Any RESULT other than "1001" returns the row's MESSAGE instead.
			if (Result1.equals("1001")) {
				// MUPGR refreshes only the app-update fields; QRFromMobile returns RESULT, which
				// is "1001" on this path; "I" returns "1001" with no side effects; every other
				// action is treated as a login.
				if(P_Action.equals("MUPGR"))
				{
					globalVariable.setMobiAccessFlag(jsonData.getString("MOBIACCESSFLAG"));
					globalVariable.setMobiVersion(jsonData.
							getString("MOBIVERSION"));
					globalVariable.setMobiDownURL(jsonData.
							getString("MOBIDOWNURL"));
					Result = "1001";
				}
				else if(P_Action.equals("QRFromMobile"))
				{
					Result = jsonData.getString("RESULT");
				}
				else if(P_Action.equals("I"))
				{
					Result = "1001";
				}
				else
				{
	             //Login Procedure
					String UserId=jsonData.getString("USERID");
				// Each getString throws if its key is missing, which skips the remaining copies
				// and returns the exception text, while the fields already set stay changed.
				globalVariable.setV_EmpDeductionappl(jsonData.getString("EMPDEDUCTIONAPPL"));
				globalVariable.Set_UserId(jsonData.getString("USERID"));
				globalVariable.Set_UserName(jsonData.getString("USERNAME"));
				
				globalVariable.Set_Company(jsonData.getString("COMPANY"));
				globalVariable.Set_Role(jsonData.getString("EMPROLE"));
				globalVariable.setV_Designation(jsonData.getString("DESIGNATION"));
				globalVariable.Set_Department(jsonData.getString("DEPARTMENT"));
				globalVariable.setV_PayToID(jsonData.getString("PAYTOID"));
				globalVariable.setV_FavouringName(jsonData.getString("FAVOURINGNAME"));
				globalVariable.setV_SysDate(jsonData.getString("SYSTEMDATE"));
				globalVariable.setLocShortCd(jsonData.getString("LOCSHORTCD"));
				globalVariable.setAccountNo(jsonData.getString("ACCOUNTNO"));
				globalVariable.setIFSCCode(jsonData.getString("IFSCCODE"));
				globalVariable.setBankName(jsonData.getString("BANKNAME"));
				// Voucher access is a fixed list, not read from the reply.
				globalVariable.setVoucherAccess("EMP,EMPTR,EMPAD,EMPIF,EMPRE");
				globalVariable.setMobiAccessFlag(jsonData.
						getString("MOBIACCESSFLAG"));
				globalVariable.setMobiVersion(jsonData.
						getString("MOBIVERSION"));
				globalVariable.setMobiDownURL(jsonData.
						getString("MOBIDOWNURL"));
				globalVariable.setPasswordChange1stLogin(jsonData.getString("PASSWORDCHANGE1STLOGIN"));
				globalVariable.setApprovalCount(jsonData.getInt("APPROVALCOUNT"));
				globalVariable.setEmpSummary(jsonData.getString("EMPSUMMARY"));
				globalVariable.setMobileFlag(jsonData.getString("MOBILEFLAG"));
				globalVariable.setEmailFlag(jsonData.getString("EMAILFLG"));
				globalVariable.setAdvMobDoc(jsonData.getString("ADVMOBDOC"));
				globalVariable.setAdvScanAttached(jsonData.getString("ADVSCANATTACHED"));
				globalVariable.setInitialScanAttached(jsonData.getString("INITIALSCANATTACHED"));
				globalVariable.setInitialMobDoc(jsonData.getString("INITIALMOBDOC"));
				globalVariable.setAdvExpSubCategoryShrtDescr(jsonData.getString("ADVEXPSUBCATEGORYSHRTDESCR"));
				globalVariable.setUnsettleADvFlg(jsonData.getString("UNSETTLEADVFLG"));
				globalVariable.setNotification_Type(jsonData.getString("NOTIFI_TYPE"));

				// Both values must be numeric strings; otherwise parseInt throws
				// NumberFormatException, and the caught text becomes the result.
				int NotificationHour = Integer.parseInt(jsonData.getString("NOTIFI_INTERHOUR"));
				int NotificationMin = Integer.parseInt(jsonData.getString("NOTIFI_INTERMIN"));

				globalVariable.setNotification_InterHour( jsonData.getString("NOTIFI_INTERHOUR"));
				globalVariable.setNotification_InterMin(jsonData.getString("NOTIFI_INTERMIN"));

				// The reminder interval is stored in minutes, e.g. NOTIFI_INTERHOUR "2" and
				// NOTIFI_INTERMIN "15" give 2 * 60 + 15 = 135.
				int TotalMinute = (NotificationHour * 60 + NotificationMin) ;
				globalVariable.setV_Alarm_InterMin(TotalMinute);

				globalVariable.setMaxStaticDashboards(
						Integer.parseInt(jsonData.getString("DASHLIMIT")));
				globalVariable.setDeductionCompany(jsonData.getString("DEDUCTIONCOMPANY"));
				// after login sets message of Master Change version.
				globalVariable.setDBVersion("N");
				globalVariable.setDBDownURL("");
				globalVariable.setNewDBVersion(0);
				globalVariable.setNotifyCompanyAppli(jsonData.getString("NOTIFYCOMPANYAPPLI"));
				globalVariable.setEmpGSTApplicable(jsonData.getString("EMPGSTAPPLICABLE"));
				globalVariable.setPaidBycompany(jsonData.getString("PAIDBYCOMPANY"));

				// The login result becomes the menu-rights result, so a login reports "1001" only
				// after MB_UserAccessModule has stored the rights.
				Result = MB_UserAccessModule(UserId.toString());
				}

			} else {
				Result = jsonData.getString("MESSAGE");
			}
			}
			}
		} catch (Exception ex) {
			ex.printStackTrace();
			Result = ex.toString();
		}

		return Result;

	}

	/**
	 * Fetches the user's module and menu rights and replaces the rows of the local MenuListTable
	 * with them, in reply order. Returns "1001", the server MESSAGE when the first row has no
	 * USERID, or an exception's text.
	 */
	public String MB_UserAccessModule(String UserId) {
		Log.e("Ste1", "Step 1");
		MenuListTable menuListTable=new MenuListTable(this.context);
		JSONObject httppostLocation = new JSONObject();

		// A failure to build the body is only logged; the request is still sent with whatever the
		// object holds.
		try {
			httppostLocation.put("P_userId", UserId);
		} catch (JSONException ex) {
			ex.printStackTrace();
		}

		String METHOD_NAME = "MB_UserAccessModuleEncryption";
		String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;
		
		String postData = httppostLocation.toString();
		// This call sits outside the try below, so anything it throws reaches the caller instead
		// of becoming the result.
		String Result1 =webService.FN_GetDataFromService(URL, postData);

		String AccessResult;

		try {
		
		JSONObject jsonObject = new JSONObject(Result1);
		JSONArray jsontable = jsonObject.getJSONArray("TABLE0");
		JSONObject jsonData = jsontable.getJSONObject(0);

		// A USERID in the first row marks a rights list; otherwise the row is read as an error
		// message.
		if (jsonData.has("USERID")) {
			menuListTable.openToRead();
			Cursor cursor=menuListTable.Details();
			if (cursor != null && cursor.getCount() > 0)
               {
				Log.e("===============", "Delete");
				// Old rows are deleted before the inserts so that rights from an earlier login are
				// not mixed with the new ones.
				menuListTable.delete();
               }

			cursor.close();
			menuListTable.openToWrite();
			for (int i = 0; i < jsontable.length(); i++) {
				JSONObject jsonDataw = jsontable.getJSONObject(i);
				String UserId1 = jsonDataw.getString("USERID");
				int ModuleId =  Integer.parseInt(jsonDataw.getString("MODULEID"));
				String ModuleName = jsonDataw.getString("MODULENAME");

				int MenuId = Integer.parseInt(jsonDataw.getString("MENUID"));
				String MenuIdName = jsonDataw.getString("MENUNAME");

				Log.e("UserId", UserId1.toUpperCase().toString());
				Log.e("ModuleId", String.valueOf(ModuleId));
				Log.e("ModuleName", ModuleName.toString());

				Log.e("MenuId", String.valueOf(MenuId));
				Log.e("MenuIdName", MenuIdName.toString());

				// Each flag arrives as a string and is parsed with Integer.parseInt; a non-numeric
				// value throws, ends the loop part way and returns the exception text.
				int Add = Integer.parseInt(jsonDataw.getString("ADD"));

				int Modify = Integer.parseInt(jsonDataw.getString("MODIFY"));

				int View = Integer.parseInt(jsonDataw.getString("VIEW"));

				int Delete = Integer.parseInt(jsonDataw.getString("DELETE"));

				int Print = Integer.parseInt(jsonDataw.getString("PRINT"));

				int Deactivate = Integer.parseInt(jsonDataw.getString("DEACTIVATE"));

				int Reactivate = Integer.parseInt(jsonDataw.getString("REACTIVATE"));

				int Approve = Integer.parseInt(jsonDataw.getString("APPROVE"));

				int Cancel = Integer.parseInt(jsonDataw.getString("CANCEL"));

				int Review = Integer.parseInt(jsonDataw.getString("REVIEW"));

				int Execute = Integer.parseInt(jsonDataw.getString("EXECUTE"));


				// The first argument is the 1-based row position, e.g. the third entry in TABLE0
				// is stored with 3.
				menuListTable.insert_MenuList(i + 1, UserId1, ModuleId, ModuleName,
						MenuId, MenuIdName, Add, Modify, View, Delete, Print, Deactivate, Reactivate,
						Approve, Cancel, Review, Execute);

			}
			AccessResult="1001";
			menuListTable.close();
		} else {
			AccessResult = jsonData.getString("MESSAGE");
		}
		} catch (Exception ex) {
			Log.e("error", ex.toString());
			AccessResult = ex.toString();

		}

		return AccessResult;

	}

	/**
	 * Gets a fresh token for the user, returning its message if that fails, then calls
	 * MB_MPINEncryption. On success action MI returns MOBILENO instead of "1001", MOTP returns
	 * MESSAGE whatever RESULT is, and other actions return "1001" or MESSAGE.
	 */
	public String MB_MPIN(String P_Action, String P_UserId, String P_MobileNo, int P_OTP, int P_MPIN,
			String P_GoogleEmailId, String P_LiveLocation) {

		try {
			String Token = MBToken(P_UserId);
			if (!Token.equals("1001")) {
				return Token;
			}


			String METHOD_NAME = "MB_MPINEncryption";
			String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;

			JSONObject JsonObject = new JSONObject();

			JsonObject.put("P_Action", P_Action);
			JsonObject.put("P_UserId", P_UserId);
			JsonObject.put("P_MobileNo", P_MobileNo);
			JsonObject.put("P_OTP", P_OTP);
			JsonObject.put("P_MPIN", P_MPIN);
			JsonObject.put("P_GoogleEmailId", P_GoogleEmailId);
			JsonObject.put("P_LiveLocation", P_LiveLocation);
			JsonObject.put("P_IMEINO", generalScreenMode.FN_GetIMEINO().toString());

			String postData = JsonObject.toString();

			String Result1 = webService.FN_GetDataFromService(URL, postData);

			
			JSONObject jsonObject = new JSONObject(Result1);
			JSONArray jsontable = jsonObject.getJSONArray("TABLE0");

				JSONObject jsonData = jsontable.getJSONObject(0);

				if (P_Action.equals("MI")) {
					if (jsonData.getString("RESULT").equals("1001")) {

						Result = jsonData.getString("MOBILENO");// special case
					} else {
						Result = jsonData.getString("MESSAGE");
					}

				} else if (P_Action.equals("MOTP")) {
					if (jsonData.getString("RESULT").equals("1001")) {

						Result = jsonData.getString("MESSAGE");
					} else {
						Result = jsonData.getString("MESSAGE");
					}
				} else {
					if (jsonData.getString("RESULT").equals("1001")) {

						Result = "1001";

					} else {
						Result = jsonData.getString("MESSAGE");
					}
				}

		}catch (JSONException e) {
		e.printStackTrace();
		Result = e.toString();
	}

		return Result;

	}
	/**
	 * Sends the user id and date of birth. The status text comes from MESSAGE when the row has
	 * RESULT, else from DESCR; "success" in any case becomes "1001", and any other text is
	 * returned as it is.
	 */
	public String MBForgotPassword(String P_UserId,
			String P_DOB) {
		try {

			String METHOD_NAME = "MBForgotPasswordEncryption";
			String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;

			JSONObject JsonObject = new JSONObject();

			JsonObject.put("P_UserId", P_UserId);
			JsonObject.put("P_DOB", P_DOB);

			
			String postData = JsonObject.toString();
			
			
			String Result1 = webService.FN_GetDataFromService(URL, postData);

			

			JSONObject jsonObject = new JSONObject(Result1);
			JSONArray jsontable =jsonObject.getJSONArray("TABLE0");

			JSONObject jsonData = jsontable.getJSONObject(0);

			if (jsonData.has("RESULT")) {
				Result = jsonData.getString("MESSAGE");
			
			}

			else {

				Result = jsonData.getString("DESCR");
			}

			if (Result.toUpperCase().equals("SUCCESS")) {
				Result = "1001";

			}

		} catch (Exception ex) {
			// Unlike most methods here, the exception is not printed; only its text is returned.
			Result = ex.toString();
		}

		return Result;

	}



	/**
	 * Changes the password or MPIN, sending the device IMEI value as well. Success appends "1001";
	 * failure appends "1002" and then the message; a JSONException appends "1002" and its text.
	 */
	public ArrayList<String> MBChangePassword(String P_Action, String P_UserId, String P_OldPassword, String P_NewPassword, String P_OldMPIN, String P_NewMPIN) {

		try {

			String METHOD_NAME = "MBChangePasswordEncryption";
			String URL = GeneralScreenMode.SOAP_ADDRESS + METHOD_NAME;

			JSONObject JsonObject = new JSONObject();

			JsonObject.put("P_Action", P_Action);
			JsonObject.put("P_UserId", P_UserId);
			JsonObject.put("P_OldPassword",P_OldPassword);
			JsonObject.put("P_NewPassword", P_NewPassword);
			JsonObject.put("P_OldMPIN",P_OldMPIN );
			JsonObject.put("P_NewMPIN", P_NewMPIN);
			JsonObject.put("P_IMEINO", generalScreenMode.FN_GetIMEINO().toString());

			
			String postData = JsonObject.toString();
			
			
			String Result1 = webService.FN_GetDataFromService(URL, postData);

			
			
			
			JSONObject jsonObject = new JSONObject(Result1);
			JSONArray jsontable = jsonObject.getJSONArray("TABLE0");

			JSONObject jsonData = jsontable.getJSONObject(0);

			String result;

			// Action MPIN, in any case, reads MESSAGE; other actions read MESSAGE when RESULT
			// exists, else COLUMN1.
			if (P_Action.toUpperCase().equals("MPIN")) {
				result = jsonData.getString("MESSAGE");
			}

			else if (jsonData.has("RESULT")) {
				result = jsonData.getString("MESSAGE");
			}

			else {
				result = jsonData.getString("COLUMN1");
			}
			Log.e("output", result);
			// Only "success", in any case, counts: "Success" adds "1001", while any other text
			// adds "1002" followed by that text, which is also kept in Result.
			if (result.toLowerCase().equals("success")) {
				arrayListResult.add("1001");
			} else {
				arrayListResult.add("1002");
				Result = result;
				arrayListResult.add(result);
			}


		} catch (JSONException e) {
			e.printStackTrace();
			arrayListResult.add("1002");
			arrayListResult.add(e.toString());
		}

		// The returned list is the field itself, and nothing here clears it, so repeated calls on
		// one instance add after the entries from earlier calls.
		return arrayListResult;
	}

}
