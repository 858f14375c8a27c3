/*
 * Holds one row of thirteen string values, set once through the constructor and read back through
 * getters. There are no setters, though package access lets code in the same package assign the
 * fields directly.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class InvoiceAdvanceDetailsData implements Serializable {
	
	String V_Source;
	String V_Hdr_fk;
	String V_CostCenter;
	String V_PONo;
	/**
	 * Amounts and the V_poTds and V_AdjstedTds values are stored as strings. Any arithmetic or
	 * comparison needs parsing by the caller, and empty or null values pass through unchecked.
	 */
	String V_AdvanceAmount;
	String V_AdjustAmt;
	String V_BalanceAdvance;
	String V_CurrentAdjAmt;
	String V_PK_ID;
	String V_PK_ID1;
	String V_AdvanceAgainst;
	String V_poTds;
	String V_AdjstedTds;
	
	
	/**
	 * Every parameter is a String assigned in declared order, so swapping two arguments still
	 * compiles and silently stores values in the wrong fields.
	 */
	public InvoiceAdvanceDetailsData(String v_Source, String v_Hdr_fk,
			String v_CostCenter, String v_PONo, String v_AdvanceAmount,
			String v_AdjustAmt, String v_BalanceAdvance,
			String v_CurrentAdjAmt, String v_PK_ID, String v_PK_ID1,
			String v_AdvanceAgainst,String v_poTds,String v_AdjstedTds) {
		super();
		V_Source = v_Source;
		V_Hdr_fk = v_Hdr_fk;
		V_CostCenter = v_CostCenter;
		V_PONo = v_PONo;
		V_AdvanceAmount = v_AdvanceAmount;
		V_AdjustAmt = v_AdjustAmt;
		V_BalanceAdvance = v_BalanceAdvance;
		V_CurrentAdjAmt = v_CurrentAdjAmt;
		V_PK_ID = v_PK_ID;
		V_PK_ID1 = v_PK_ID1;
		V_AdvanceAgainst = v_AdvanceAgainst;
		V_poTds=v_poTds;
		V_AdjstedTds=v_AdjstedTds;
	}
	public String getV_Source() {
		return V_Source;
	}
	public String getV_Hdr_fk() {
		return V_Hdr_fk;
	}
	public String getV_CostCenter() {
		return V_CostCenter;
	}
	public String getV_PONo() {
		return V_PONo;
	}
	public String getV_AdvanceAmount() {
		return V_AdvanceAmount;
	}
	public String getV_AdjustAmt() {
		return V_AdjustAmt;
	}
	public String getV_BalanceAdvance() {
		return V_BalanceAdvance;
	}
	public String getV_CurrentAdjAmt() {
		return V_CurrentAdjAmt;
	}
	
	public String getV_PK_ID() {
		return V_PK_ID;
	}
	
	public String getV_PK_ID1() {
		return V_PK_ID1;
	}
	
	public String getV_AdvanceAgainst() {
		return V_AdvanceAgainst;
	}

	public String getV_poTds() {
		return V_poTds;
	}
	public String getV_AdjstedTds() {
		return V_AdjstedTds;
	}

}
