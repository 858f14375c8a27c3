/*
 * A mutable triple of Strings: ZONEGRPUNIT with Amount and Percnt, both kept as text, so any
 * numeric use requires parsing. Unlike the utility and vendor classes beside it, this class is not
 * Serializable.
 */
package com.eldenex.Class;

public class ZoneData
{
    String ZONEGRPUNIT;
    String Amount;
    String Percnt;

    public  ZoneData(String ZONEGRPUNIT, String Amount, String Percnt) {
        this.ZONEGRPUNIT = ZONEGRPUNIT;
        this.Amount = Amount;
        this.Percnt = Percnt;
    }

    public String getZONEGRPUNIT() {   return ZONEGRPUNIT; }
    public void setZONEGRPUNIT(String ZONEGRPUNIT) {   this.ZONEGRPUNIT = ZONEGRPUNIT;   }

    public String getAmount() { return Amount;   }
    public void setAmount(String Amount) {   this.Amount = Amount;  }

    public String getPercnt() {    return Percnt;  }
    public void setPercnt(String Percnt) {   this.Percnt = Percnt;    }
}
