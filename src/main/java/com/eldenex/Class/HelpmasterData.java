/*
 * Carries one row of up to fifteen text columns as a serializable value object. A row is built
 * either empty and filled through setters, or all at once through the fifteen-argument
 * constructor. Getters and setters only pass references; nothing is checked or converted.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so Java serialization derives one from the class shape. Adding,
 * removing or retyping members makes earlier serialized rows unreadable.
 */
public class HelpmasterData implements Serializable {

	/**
	 * Every column defaults to an empty string, so a row made with the no-argument constructor has
	 * no null columns.
	 */
	String V_Col1="";
	String V_Col2="";
	String V_Col3="";
	String V_Col4="";
	String V_Col5="";
	String V_Col6="";
	String V_Col7="";
	String V_Col8="";
	String V_Col9="";
	String V_Col10="";
	String V_Col11="";
	String V_Col12="";
	String V_Col13="";
	String V_Col14="";
	String V_Col15="";
	
	
	public HelpmasterData(){}
	
	
	/**
	 * Assigns the arguments in order to V_Col1 through V_Col15. A null argument replaces the
	 * empty-string default with null, and because every parameter is a String, swapped arguments
	 * still compile.
	 */
	public HelpmasterData(String v_Col1, String v_Col2, String v_Col3,
			String v_Col4, String v_Col5, String v_Col6, String v_Col7,
			String v_Col8, String v_Col9, String v_Col10,
			String v_Col11, String v_Col12,String v_Col13,String v_Col14,String v_Col15) {
		V_Col1 = v_Col1;
		V_Col2 = v_Col2;
		V_Col3 = v_Col3;
		V_Col4 = v_Col4;
		V_Col5 = v_Col5;
		V_Col6 = v_Col6;
		V_Col7 = v_Col7;
		V_Col8 = v_Col8;
		V_Col9 = v_Col9;
		V_Col10 = v_Col10;
		V_Col11 = v_Col11;
		V_Col12 = v_Col12;
		V_Col13 = v_Col13;
		V_Col14 = v_Col14;
		V_Col15 = v_Col15;
	}


	public String getV_Col11() {
		return V_Col11;
	}


	public void setV_Col11(String v_Col11) {
		V_Col11 = v_Col11;
	}


	public String getV_Col12() {
		return V_Col12;
	}


	public void setV_Col12(String v_Col12) {
		V_Col12 = v_Col12;
	}


	public String getV_Col13() {
		return V_Col13;
	}


	public void setV_Col13(String v_Col13) {
		V_Col13 = v_Col13;
	}


	public String getV_Col14() {
		return V_Col14;
	}


	public void setV_Col14(String v_Col14) {
		V_Col14 = v_Col14;
	}


	public String getV_Col15() {
		return V_Col15;
	}


	public void setV_Col15(String v_Col15) {
		V_Col15 = v_Col15;
	}


	public String getV_Col4() {
		return V_Col4;
	}


	public void setV_Col4(String v_Col4) {
		V_Col4 = v_Col4;
	}


	public String getV_Col5() {
		return V_Col5;
	}


	public void setV_Col5(String v_Col5) {
		V_Col5 = v_Col5;
	}


	public String getV_Col6() {
		return V_Col6;
	}


	public void setV_Col6(String v_Col6) {
		V_Col6 = v_Col6;
	}


	public String getV_Col7() {
		return V_Col7;
	}


	public void setV_Col7(String v_Col7) {
		V_Col7 = v_Col7;
	}


	public String getV_Col8() {
		return V_Col8;
	}


	public void setV_Col8(String v_Col8) {
		V_Col8 = v_Col8;
	}


	public String getV_Col9() {
		return V_Col9;
	}


	public void setV_Col9(String v_Col9) {
		V_Col9 = v_Col9;
	}


	public String getV_Col10() {
		return V_Col10;
	}


	public void setV_Col10(String v_Col10) {
		V_Col10 = v_Col10;
	}


	public String getV_Col1() {
		return V_Col1;
	}


	public void setV_Col1(String v_Col1) {
		V_Col1 = v_Col1;
	}


	public String getV_Col2() {
		return V_Col2;
	}


	public void setV_Col2(String v_Col2) {
		V_Col2 = v_Col2;
	}


	public String getV_Col3() {
		return V_Col3;
	}


	public void setV_Col3(String v_Col3) {
		V_Col3 = v_Col3;
	}
	
	
}
