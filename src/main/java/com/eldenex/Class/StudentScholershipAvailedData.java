/*
 * Holds one row of six text values, year, standard, percentage or grade, amount, V_PK_ID and
 * V_Hdr_fk, set once in the constructor and read through getters. There are no setters.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class StudentScholershipAvailedData implements Serializable {


    String V_Year;
    String V_Standard;
    String V_Percentage_Grade ;
    String V_Amount;

    String V_PK_ID;
    String V_Hdr_fk;


    public StudentScholershipAvailedData(String v_Year, String v_Standard, String v_Percentage_Grade,
                                         String v_Amount, String v_PK_ID, String v_Hdr_fk) {

        V_Year = v_Year;
        V_Standard = v_Standard;
        // A percentage and a grade share this one string, so the type alone does not show which
        // kind of value was stored.
        V_Percentage_Grade = v_Percentage_Grade;
        V_Amount = v_Amount;
        this.V_PK_ID = v_PK_ID;
        this.V_Hdr_fk = v_Hdr_fk;
    }

    public String getV_Year() {
        return V_Year;
    }

    public String getV_Standard() {
        return V_Standard;
    }

    public String getV_Percentage_Grade() {
        return V_Percentage_Grade;
    }

    public String getV_Amount() {
        return V_Amount;
    }

    public String getV_PK_ID() {
        return V_PK_ID;
    }

    public String getV_Hdr_fk() {
        return V_Hdr_fk;
    }
}
