/*
 * Carries the header values of one record as fifteen mutable Strings, each with a getter and a
 * setter, all set by one constructor. Dates, flags and totals such as v_TOTALPO, v_TOTALADV and
 * v_TOTTDS are kept as text. Nothing here parses them or keeps them consistent with each other, so
 * callers must set them in step.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class POHeaderData implements Serializable {

    /**
     * The fields have no access modifier, so classes in com.eldenex.Class can read and write them
     * without the accessors.
     */
    String v_Company, v_Unit, v_WITHPR, v_PRNO, v_PRDATE, v_POFOR, v_POFORId, v_POFORName,
            v_PODate, v_TOTALPO, v_REMARKS, v_TOTALADV, v_TOTTDS,v_AdvTdsAmt,v_AddREMARKS;


    /**
     * The parameter names equal the field names, so each assignment needs the this. prefix.
     * Without it the parameter would be assigned to itself and the field would stay null.
     */
    public POHeaderData(String v_Company, String v_Unit, String v_WITHPR, String v_PRNO,
                        String v_PRDATE, String v_POFOR, String v_POFORId, String v_POFORName, String v_PODate,
                        String v_TOTALPO, String v_REMARKS, String v_TOTALADV, String v_TOTTDS,String v_AdvTdsAmt,String v_AddREMARKS) {
        this.v_Company = v_Company;
        this.v_Unit = v_Unit;
        // v_WITHPR, v_PRNO and v_PRDATE are stored separately; no check ties the number or date to
        // the v_WITHPR value.
        this.v_WITHPR = v_WITHPR;
        this.v_PRNO = v_PRNO;
        this.v_PRDATE = v_PRDATE;
        this.v_POFOR = v_POFOR;
        this.v_POFORId = v_POFORId;
        this.v_POFORName = v_POFORName;
        this.v_PODate = v_PODate;
        // These totals arrive as text and are stored as given; nothing in this class sums or
        // validates them.
        this.v_TOTALPO = v_TOTALPO;
        this.v_REMARKS = v_REMARKS;
        this.v_TOTALADV = v_TOTALADV;
        this.v_TOTTDS = v_TOTTDS;
        this.v_AdvTdsAmt = v_AdvTdsAmt;
        this.v_AddREMARKS = v_AddREMARKS;
    }

    public String getV_Company() {
        return v_Company;
    }

    public void setV_Company(String v_Company) {
        this.v_Company = v_Company;
    }

    public String getV_Unit() {
        return v_Unit;
    }

    public void setV_Unit(String v_Unit) {
        this.v_Unit = v_Unit;
    }

    public String getV_WITHPR() {
        return v_WITHPR;
    }

    public void setV_WITHPR(String v_WITHPR) {
        this.v_WITHPR = v_WITHPR;
    }

    public String getV_PRNO() {
        return v_PRNO;
    }

    public void setV_PRNO(String v_PRNO) {
        this.v_PRNO = v_PRNO;
    }

    public String getV_PRDATE() {
        return v_PRDATE;
    }

    public void setV_PRDATE(String v_PRDATE) {
        this.v_PRDATE = v_PRDATE;
    }

    public String getV_POFOR() {
        return v_POFOR;
    }

    public void setV_POFOR(String v_POFOR) {
        this.v_POFOR = v_POFOR;
    }

    public String getV_POFORId() {
        return v_POFORId;
    }

    public void setV_POFORId(String v_POFORId) {
        this.v_POFORId = v_POFORId;
    }

    public String getV_POFORName() {
        return v_POFORName;
    }

    public void setV_POFORName(String v_POFORName) {
        this.v_POFORName = v_POFORName;
    }

    public String getV_PODate() {
        return v_PODate;
    }

    public void setV_PODate(String v_PODate) {
        this.v_PODate = v_PODate;
    }

    public String getV_TOTALPO() {
        return v_TOTALPO;
    }

    public void setV_TOTALPO(String v_TOTALPO) {
        this.v_TOTALPO = v_TOTALPO;
    }

    public String getV_REMARKS() {
        return v_REMARKS;
    }

    public void setV_REMARKS(String v_REMARKS) {
        this.v_REMARKS = v_REMARKS;
    }

    public String getV_TOTALADV() {
        return v_TOTALADV;
    }

    public void setV_TOTALADV(String v_TOTALADV) {
        this.v_TOTALADV = v_TOTALADV;
    }

    public String getV_TOTTDS() {
        return v_TOTTDS;
    }

    public void setV_TOTTDS(String v_TOTTDS) {
        this.v_TOTTDS = v_TOTTDS;
    }

    /**
     * A separate copy from the V_AdvTdsAmt field in POExpensesData. Setting one does not change
     * the other, so a caller that keeps both must update both.
     */
    public String getV_AdvTdsAmt() {
        return v_AdvTdsAmt;
    }

    public void setV_AdvTdsAmt(String v_AdvTdsAmt) {
        this.v_AdvTdsAmt = v_AdvTdsAmt;
    }

    public String getV_AddREMARKS() {
        return v_AddREMARKS;
    }

    /**
     * v_AddREMARKS is independent of v_REMARKS; setting one leaves the other unchanged.
     */
    public void setV_AddREMARKS(String v_AddREMARKS) {
        this.v_AddREMARKS = v_AddREMARKS;
    }
}
