/*
 * Keeps one in-memory record of session values on an Android Application subclass, covering user,
 * bank, version, download, notification and flag values. Values go in through plain setters and
 * come back through matching getters, with no checking or conversion. FN_ClearData resets most of
 * them to null, zero, an empty string or "N", so a later session starts from known values.
 * Set_HeaderName differs from the other setters: it appends to a list instead of replacing a
 * value, so the list grows until Clear_HeaderName runs. Nothing here writes to storage, so every
 * value lasts only as long as the app process.
 */
package com.eldenex.Class;

import android.app.Application;

import java.io.InputStream;
import java.util.ArrayList;

/**
 * Fields have package access, so classes in com.eldenex.Class can read or write them directly and
 * bypass the accessors. Unless a value is given below, String fields start as null and int fields
 * start as 0.
 */
public class GlobalVariable extends Application{

	String V_UserId;
	String V_UserName;
	String V_Role;
	String V_Department;
	String V_Company;
	
	 String V_PayToID;
	 String V_FavouringName;
	
	 /**
	  * Its accessors are getExpPurpose and setExpPurpose, and V_EXPPURPOSEDESC uses
	  * getEXPPURPOSEDESC and setEXPPURPOSEDESC, so searching for a getV_ accessor will not find
	  * either field.
	  */
	 String V_ExpPurpose;
	 String V_EXPPURPOSEDESC;
	 String V_EmpDeductionappl;
	 /**
	  * Starts as an empty string rather than null, so a read before setV_TokenId returns "".
	  * Because FN_ClearData skips it, a token set in one session is still there after a reset.
	  */
	 String V_TokenId="";

	 String LocShortCd;
	 String AccountNo;
	 String IFSCCode;
	 String BankName;
	 String V_SysDate;
	 String MobiAccessFlag;
	 String MobiVersion;
	 String MobiDownURL;
	 String PasswordChange1stLogin;
	 String ByLoginOrMPin;
	 
	 String V_Designation;
	 String VoucherAccess;
	 String V_ServerFlag;
	 String V_ServerMessage;
	 /**
	  * Created once with the object and never replaced; only its contents change through
	  * Set_HeaderName and Clear_HeaderName.
	  */
	 ArrayList<String> arrayList_headerName= new ArrayList<String>();
	 String V_PendingForDoc;
	 String V_hdnEinvno;
	 String V_hdnEInvEffectiveDate;
	
	 /**
	  * Starts as "N" and FN_ClearData puts "N" back, so it is null only if a caller passes null to
	  * setV_BySSOLogin.
	  */
	 String V_BySSOLogin="N";
	 String V_Lock;
	 String EmpSummary;
	 int ApprovalCount;
	 String MobileFlag;
	 String EmailFlag;
	 String FinalApprToName;
	 String FunRepToName;
	 String UnsettleADvFlg;
	 
	 String AdvMobDoc;
	 String AdvScanAttached;
	 String AdvExpSubCategoryShrtDescr;
	 
	 String notification_Type;
	 String notification_InterHour;
	 String notification_InterMin;
	 /**
	  * Integer value kept beside the String notification_InterMin. The two have separate setters
	  * and nothing here keeps them in step, so callers must update both.
	  */
	 int V_Alarm_InterMin;
	 String InitialFundExpSubCategoryShrtDescr;
	 String DBVersion;
	 String DBDownURL;
	 /**
	  * Integer value kept beside the String DBVersion; nothing here converts one into the other.
	  */
	 int NewDBVersion;
	 
	 String InitialMobDoc;
	 String InitialScanAttached;
	 int MaxStaticDashboards;
	 /**
	  * DeductionCompany and NotifyCompanyAppli start as null, but FN_ClearData sets them to "" and
	  * "N". Their values after a reset therefore differ from those on a fresh start, so readers
	  * should handle both forms.
	  */
	 String DeductionCompany;
	 String NotifyCompanyAppli;
	 /**
	  * Starts as "N", as does PaidBycompany, and FN_ClearData sets both back to "N".
	  */
	 String hdnProductcodeAppl= "N";
	 int HdnHSNPkid;
	 String PaidBycompany= "N";
	 
	 
	 String EmpGSTApplicable;
	
	public String getDeductionCompany() {
		return DeductionCompany;
	}


	public void setDeductionCompany(String deductionCompany) {
		DeductionCompany = deductionCompany;
	}


	public String getUnsettleADvFlg() {
		return UnsettleADvFlg;
	}


	public void setUnsettleADvFlg(String unsettleADvFlg) {
		UnsettleADvFlg = unsettleADvFlg;
	}


	public String getPasswordChange1stLogin() {
		return PasswordChange1stLogin;
	}


	public void setPasswordChange1stLogin(String passwordChange1stLogin) {
		PasswordChange1stLogin = passwordChange1stLogin;
	}


	public String getAdvExpSubCategoryShrtDescr() {
		return AdvExpSubCategoryShrtDescr;
	}


	public void setAdvExpSubCategoryShrtDescr(String advExpSubCategoryShrtDescr) {
		AdvExpSubCategoryShrtDescr = advExpSubCategoryShrtDescr;
	}


	public String getAdvMobDoc() {
		return AdvMobDoc;
	}


	public void setAdvMobDoc(String advMobDoc) {
		AdvMobDoc = advMobDoc;
	}


	public String getAdvScanAttached() {
		return AdvScanAttached;
	}


	public void setAdvScanAttached(String advScanAttached) {
		AdvScanAttached = advScanAttached;
	}


	public String getV_Designation() {
		return V_Designation;
	}


	public void setV_Designation(String v_Designation) {
		V_Designation = v_Designation;
	}


	public String getVoucherAccess() {
		return VoucherAccess;
	}


	public void setVoucherAccess(String voucherAccess) {
		VoucherAccess = voucherAccess;
	}


	public String getLocShortCd() {
		return LocShortCd;
	}


	public void setLocShortCd(String locShortCd) {
		LocShortCd = locShortCd;
	}


	public String getAccountNo() {
		return AccountNo;
	}


	public void setAccountNo(String accountNo) {
		AccountNo = accountNo;
	}


	public String getIFSCCode() {
		return IFSCCode;
	}


	public void setIFSCCode(String iFSCCode) {
		IFSCCode = iFSCCode;
	}


	public String getBankName() {
		return BankName;
	}


	public void setBankName(String bankName) {
		BankName = bankName;
	}


	public String getV_SysDate() {
		return V_SysDate;
	}


	public void setV_SysDate(String v_SysDate) {
		V_SysDate = v_SysDate;
	}


	public void Set_UserId(String value){this.V_UserId=value;}
	public String Get_UserId(){return this.V_UserId;}
	
	public void Set_UserName(String value){this.V_UserName=value;}
	public String Get_UserName(){return this.V_UserName;}
	
	public void Set_Role(String value){this.V_Role=value;}
	public String Get_Role(){return this.V_Role;}
	
	public void Set_Department(String value){this.V_Department=value;}
	public String Get_Department(){return this.V_Department;}
	
	public void Set_Company(String value){this.V_Company=value;}
	public String Get_Company(){return this.V_Company;}
	
	/**
	 * Appends instead of replacing. Calling it twice with the same name stores that name twice,
	 * and the list keeps call order.
	 */
	public void Set_HeaderName(String value){this.arrayList_headerName.add(value);}
	
	/**
	 * Returns the stored list itself, not a copy, so any change a caller makes to it changes the
	 * shared state.
	 */
	public ArrayList<String> Get_HeaderName(){return this.arrayList_headerName;}
	public void Clear_HeaderName(){this.arrayList_headerName.clear();}
	
	
	public String getV_PayToID() {
		return V_PayToID;
	}


	public void setV_PayToID(String v_PayToID) {
		V_PayToID = v_PayToID;
	}


	public String getV_FavouringName() {
		return V_FavouringName;
	}


	public void setV_FavouringName(String v_FavouringName) {
		V_FavouringName = v_FavouringName;
	}
	
	public String getMobiAccessFlag() {
		return MobiAccessFlag;
	}


	public void setMobiAccessFlag(String mobiAccessFlag) {
		MobiAccessFlag = mobiAccessFlag;
	}


	public String getMobiVersion() {
		return MobiVersion;
	}


	public void setMobiVersion(String mobiVersion) {
		MobiVersion = mobiVersion;
	}


	public String getMobiDownURL() {
		return MobiDownURL;
	}


	public void setMobiDownURL(String mobiDownURL) {
		MobiDownURL = mobiDownURL;
	}


	public String getByLoginOrMPin() {
		return ByLoginOrMPin;
	}


	public void setByLoginOrMPin(String byLoginOrMPin) {
		ByLoginOrMPin = byLoginOrMPin;
	}


	/**
	 * Resets fields on the same object instead of replacing it, so existing references to this
	 * instance stay valid. It leaves these unchanged: V_TokenId, V_ExpPurpose, V_EXPPURPOSEDESC,
	 * V_EmpDeductionappl, V_PendingForDoc, V_hdnEinvno, V_hdnEInvEffectiveDate, EmpGSTApplicable,
	 * V_Lock, V_ServerFlag, V_ServerMessage, the header-name list and _inputStreamArrayList.
	 */
	public void FN_ClearData()
	{
		V_UserId=null;
		V_UserName=null;
		V_Role=null;
		V_Designation=null;
		V_Department=null;
		V_Company=null;
		V_SysDate=null;
		V_PayToID=null;
		V_FavouringName=null;
		LocShortCd=null;
		AccountNo=null;
		IFSCCode=null;
		BankName=null;
		VoucherAccess=null;
		MobiAccessFlag=null;
		MobiVersion=null;
		MobiDownURL=null;
		PasswordChange1stLogin=null;
		ByLoginOrMPin=null;
		ApprovalCount=0;
		EmpSummary=null;
		MobileFlag=null;
		EmailFlag=null;
		AdvExpSubCategoryShrtDescr=null;
		AdvMobDoc=null;
		AdvScanAttached=null;
		FinalApprToName=null;
		FunRepToName=null;
		UnsettleADvFlg=null;
		notification_Type=null;
		notification_InterHour=null;
		notification_InterMin=null;
		V_Alarm_InterMin=0;
		InitialFundExpSubCategoryShrtDescr=null;
		DBVersion=null;
		DBDownURL=null;
		NewDBVersion=0;
		
		InitialMobDoc=null;
		InitialScanAttached=null;
		MaxStaticDashboards=0;
		DeductionCompany="";
		NotifyCompanyAppli= "N";
		hdnProductcodeAppl= "N";
		HdnHSNPkid=0;
		V_BySSOLogin="N";
		PaidBycompany= "N";
	}


	public int getApprovalCount() {
		return ApprovalCount;
	}


	public void setApprovalCount(int approvalCount) {
		ApprovalCount = approvalCount;
	}


	public String getEmpSummary() {
		return EmpSummary;
	}


	public void setEmpSummary(String empSummary) {
		EmpSummary = empSummary;
	}


	public String getMobileFlag() {
		return MobileFlag;
	}


	public void setMobileFlag(String mobileFlag) {
		MobileFlag = mobileFlag;
	}


	public String getEmailFlag() {
		return EmailFlag;
	}


	public void setEmailFlag(String emailFlag) {
		EmailFlag = emailFlag;
	}


	public String getFinalApprToName() {
		return FinalApprToName;
	}


	public void setFinalApprToName(String finalApprToName) {
		FinalApprToName = finalApprToName;
	}


	public String getFunRepToName() {
		return FunRepToName;
	}


	public void setFunRepToName(String funRepToName) {
		FunRepToName = funRepToName;
	}


	public String getNotification_Type() {
		return notification_Type;
	}


	public void setNotification_Type(String notification_Type) {
		this.notification_Type = notification_Type;
	}


	public String getNotification_InterHour() {
		return notification_InterHour;
	}


	public void setNotification_InterHour(String notification_InterHour) {
		this.notification_InterHour = notification_InterHour;
	}


	public String getNotification_InterMin() {
		return notification_InterMin;
	}


	public void setNotification_InterMin(String notification_InterMin) {
		this.notification_InterMin = notification_InterMin;
	}


	public int getV_Alarm_InterMin() {
		return V_Alarm_InterMin;
	}


	public void setV_Alarm_InterMin(int v_Alarm_InterMin) {
		this.V_Alarm_InterMin = v_Alarm_InterMin;
	}


	public String getDBVersion() {
		return DBVersion;
	}


	public void setDBVersion(String dBVersion) {
		DBVersion = dBVersion;
	}


	public String getDBDownURL() {
		return DBDownURL;
	}


	public void setDBDownURL(String dBDownURL) {
		DBDownURL = dBDownURL;
	}


	public int getNewDBVersion() {
		return NewDBVersion;
	}


	public void setNewDBVersion(int newDBVersion) {
		NewDBVersion = newDBVersion;
	}


	public String getInitialFundExpSubCategoryShrtDescr() {
		return InitialFundExpSubCategoryShrtDescr;
	}


	public void setInitialFundExpSubCategoryShrtDescr(
			String initialFundExpSubCategoryShrtDescr) {
		InitialFundExpSubCategoryShrtDescr = initialFundExpSubCategoryShrtDescr;
	}


	public String getInitialMobDoc() {
		return InitialMobDoc;
	}


	public void setInitialMobDoc(String initialMobDoc) {
		InitialMobDoc = initialMobDoc;
	}


	public String getInitialScanAttached() {
		return InitialScanAttached;
	}


	public void setInitialScanAttached(String initialScanAttached) {
		InitialScanAttached = initialScanAttached;
	}


	public int getMaxStaticDashboards() {
		return MaxStaticDashboards;
	}


	public void setMaxStaticDashboards(int maxStaticDashboards) {
		MaxStaticDashboards = maxStaticDashboards;
	}


	public String getNotifyCompanyAppli() {
		return NotifyCompanyAppli;
	}


	public void setNotifyCompanyAppli(String notifyCompanyAppli) {
		NotifyCompanyAppli = notifyCompanyAppli;
	}
	public String getHdnProductcodeAppl() {
		return hdnProductcodeAppl;
	}


	public void setHdnProductcodeAppl(String hdnProductcodeAppl) {
		this.hdnProductcodeAppl = hdnProductcodeAppl;
	}
	
	
	/**
	 * Stays null until set_inputStreamArrayList runs, so the getter can return null. The setter
	 * keeps the caller's list object itself rather than copying it.
	 */
	ArrayList<InputStream> _inputStreamArrayList = null;
	
	public ArrayList<InputStream> get_inputStreamArrayList() {
		return _inputStreamArrayList;
	}


	public void set_inputStreamArrayList(
			ArrayList<InputStream> inputStreamArrayList) {
		_inputStreamArrayList = inputStreamArrayList;
	}


	public void Set_PendingForDoc(String value) {
		this.V_PendingForDoc = value;
		
	}
	public String Get_PendingForDoc(){return this.V_PendingForDoc;}
	


	public int getHdnHSNPkid() {
		return HdnHSNPkid;
	}


	public void setHdnHSNPkid(int hdnHSNPkid) {
		HdnHSNPkid = hdnHSNPkid;
	}


	public String getV_hdnEinvno() {
		return V_hdnEinvno;
	}


	public void setV_hdnEinvno(String v_hdnEinvno) {
		V_hdnEinvno = v_hdnEinvno;
	}


	public String getV_hdnEInvEffectiveDate() {
		return V_hdnEInvEffectiveDate;
	}


	public void setV_hdnEInvEffectiveDate(String v_hdnEInvEffectiveDate) {
		V_hdnEInvEffectiveDate = v_hdnEInvEffectiveDate;
	}


	 
	public String getV_EmpDeductionappl() {
		return V_EmpDeductionappl;
	}


	public void setV_EmpDeductionappl(String v_EmpDeductionappl) {
		V_EmpDeductionappl = v_EmpDeductionappl;
	}


	public String getV_BySSOLogin() {
		return V_BySSOLogin;
	}


	public void setV_BySSOLogin(String v_BySSOLogin) {
		V_BySSOLogin = v_BySSOLogin;
	}


	public String getEXPPURPOSEDESC() {
		return V_EXPPURPOSEDESC;
	}


	public void setEXPPURPOSEDESC(String V_EXPPURPOSEDESC) {
		this.V_EXPPURPOSEDESC = V_EXPPURPOSEDESC;
	}


	public String getExpPurpose() {
		return V_ExpPurpose;
	}


	public void setExpPurpose(String V_ExpPurpose) {
		this.V_ExpPurpose = V_ExpPurpose;
	}


	public String getV_TokenId() {
		return V_TokenId;
	}


	public void setV_TokenId(String v_TokenId) {
		V_TokenId = v_TokenId;
	}


	public String getEmpGSTApplicable() {
		return EmpGSTApplicable;
	}


	public void setEmpGSTApplicable(String empGSTApplicable) {
		EmpGSTApplicable = empGSTApplicable;
	}


	public String getPaidBycompany() {
		return PaidBycompany;
	}


	public void setPaidBycompany(String paidBycompany) {
		PaidBycompany = paidBycompany;
	}
	
}
