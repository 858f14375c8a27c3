/*
 * Holds one region row of three text values: region, amount and percentage. They are set through
 * the constructor and read or replaced through plain accessors. Nothing is parsed, so Percentage
 * is never checked against Amount_in_Cr.
 */
package com.eldenex.Class;

public class RegionTableData {
 String Region,Amount_in_Cr,Percentage;

    public RegionTableData(String strRegion,String strAmount_in_Cr,String strPercentage){
        Region=strRegion;
        Amount_in_Cr=strAmount_in_Cr;
        Percentage=strPercentage;
    }

    public String getRegion() {
        return Region;
    }

    public void setRegion(String region) {
        Region = region;
    }

    public String getAmount_in_Cr() {
        return Amount_in_Cr;
    }

    public void setAmount_in_Cr(String amount_in_Cr) {
        Amount_in_Cr = amount_in_Cr;
    }

    public String getPercentage() {
        return Percentage;
    }

    public void setPercentage(String percentage) {
        Percentage = percentage;
    }
}
