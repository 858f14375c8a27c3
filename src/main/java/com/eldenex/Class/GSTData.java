/*
 * Holds one line of GST values (RCM flag, HSN number, state, and a rate and amount pair for each
 * of GST, CGST, SGST/UGST, IGST and cess) as strings. The values are set once through the
 * constructor and read through getters only.
 */
package com.eldenex.Class;

import java.io.Serializable;

/**
 * Implements Serializable so instances can be written with Java object serialization; every field
 * is a String, which is serializable. There are no setters, but the fields have no access
 * modifier, so code in the same package can still change them directly.
 */
public class GSTData implements Serializable {

    String V_RCMApplicable;
    String V_HsnNo;
    String V_State;
    String V_GST;
    String V_GST_Amt;
    String V_CGST;
    String V_CGST_Amt;
    String V_SGST_UGST;
    String V_SGST_UGST_Amt;
    String V_IGST;
    String V_IGST_Amt;
    String V_CESS;
    String V_CESS_Amt;

    /**
     * Takes thirteen String arguments, with each tax's rate followed by its amount. A swapped rate
     * and amount compiles and is stored as given.
     */
    public GSTData(String V_RCMApplicable, String V_HsnNo, String V_State, String V_GST, String V_GST_Amt,
                   String V_CGST, String V_CGST_Amt , String V_SGST_UGST ,String V_SGST_UGST_Amt ,
                   String V_IGST, String V_IGST_Amt, String V_CESS,String V_CESS_Amt) {
        this.V_RCMApplicable = V_RCMApplicable;
        this.V_HsnNo = V_HsnNo;
        this.V_State = V_State;
        this.V_GST = V_GST;
        this.V_GST_Amt = V_GST_Amt;
        this.V_CGST = V_CGST;
        this.V_CGST_Amt = V_CGST_Amt;
        this.V_SGST_UGST = V_SGST_UGST;
        this.V_SGST_UGST_Amt = V_SGST_UGST_Amt;
        this.V_IGST = V_IGST;
        this.V_IGST_Amt = V_IGST_Amt;
        this.V_CESS = V_CESS;
        this.V_CESS_Amt = V_CESS_Amt;
    }

    public String getV_RCMApplicable() {
        return V_RCMApplicable;
    }

    public String getV_HsnNo() {
        return V_HsnNo;
    }

    public String getV_State() {
        return V_State;
    }

    public String getV_GST() {
        return V_GST;
    }

    public String getV_GST_Amt() {
        return V_GST_Amt;
    }

    public String getV_CGST() {
        return V_CGST;
    }

    public String getV_CGST_Amt() {
        return V_CGST_Amt;
    }

    public String getV_SGST_UGST() {
        return V_SGST_UGST;
    }

    public String getV_SGST_UGST_Amt() {
        return V_SGST_UGST_Amt;
    }

    public String getV_IGST() {
        return V_IGST;
    }

    public String getV_IGST_Amt() {
        return V_IGST_Amt;
    }

    public String getV_CESS() {
        return V_CESS;
    }

    public String getV_CESS_Amt() {
        return V_CESS_Amt;
    }



}
