/*
 * Holds one card's dashboard summary: a name, the card number, an expiry date, then a count and an
 * amount for each of fully claimed, partly claimed and unclaimed items. Its nine strings are set
 * once by the constructor and exposed only through getters, and the class is Serializable.
 */
package com.eldenex.Class;

import java.io.Serializable;

public class CreditCartDashboardData implements Serializable {

    String V_Name;
    String V_CreditCardNo;
    String V_ExpiredDate;
    String V_FullyClaimedCount;
    String V_FullyClaimedAmount;
    String V_PartClaimedCount;
    String V_PartClaimedAmount;
    /**
     * The Uncliamed spelling carries into the getter names getV_UncliamedCount and
     * getV_UncliamedAmount.
     */
    String V_UncliamedCount;
    String V_UncliamedAmount;

    /**
     * Parameters come in count-then-amount pairs for each claim state. All are Strings, so
     * swapping a count with its amount compiles silently.
     */
    public CreditCartDashboardData(String v_Name, String v_CreditCardNo, String v_ExpiredDate, String v_FullyClaimedCount, String v_FullyClaimedAmount, String v_PartClaimedCount, String v_PartClaimedAmount, String v_UncliamedCount, String v_UncliamedAmount) {
        V_Name = v_Name;
        V_CreditCardNo = v_CreditCardNo;
        V_ExpiredDate = v_ExpiredDate;
        V_FullyClaimedCount = v_FullyClaimedCount;
        V_FullyClaimedAmount = v_FullyClaimedAmount;
        V_PartClaimedCount = v_PartClaimedCount;
        V_PartClaimedAmount = v_PartClaimedAmount;
        V_UncliamedCount = v_UncliamedCount;
        V_UncliamedAmount = v_UncliamedAmount;
    }

    public String getV_Name() {
        return V_Name;
    }

    public String getV_CreditCardNo() {
        return V_CreditCardNo;
    }

    public String getV_ExpiredDate() {
        return V_ExpiredDate;
    }

    public String getV_FullyClaimedCount() {
        return V_FullyClaimedCount;
    }

    public String getV_FullyClaimedAmount() {
        return V_FullyClaimedAmount;
    }

    public String getV_PartClaimedCount() {
        return V_PartClaimedCount;
    }

    public String getV_PartClaimedAmount() {
        return V_PartClaimedAmount;
    }

    public String getV_UncliamedCount() {
        return V_UncliamedCount;
    }

    public String getV_UncliamedAmount() {
        return V_UncliamedAmount;
    }
}
